package org.telegram.ui.tools.activty;

/**
 * The restore screen under the name DialogRestoreListener and ImportPrefsListener know.
 */
public class RestoreFragment extends BackupSettingsActivity {

    /**
     * importData and importPrefs behave alike: each passes the key to onConfigRestored unchanged.
     */
    void importData(String importKey) {
        onConfigRestored(importKey);
    }

    void importPrefs(String importKey) {
        onConfigRestored(importKey);
    }
}
