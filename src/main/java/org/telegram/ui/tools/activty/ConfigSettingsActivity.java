package org.telegram.ui.tools.activty;

/**
 * The restore screen under the name ConfigSettingsRestoreListener knows; its listener calls the
 * inherited onConfigRestored.
 */
public class ConfigSettingsActivity extends BackupSettingsActivity {
}
