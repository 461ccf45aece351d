package org.telegram.ui.tools.activty;

/**
 * The restore screen under the name DialogConfirmListener and ImportBackupListener know.
 */
public class ImportFragment extends BackupSettingsActivity {

    /**
     * importFile and importBackup behave alike: each passes the key to onConfigRestored unchanged.
     */
    void importFile(String importKey) {
        onConfigRestored(importKey);
    }

    void importBackup(String importKey) {
        onConfigRestored(importKey);
    }
}
