/*
 * Wires a restore dialog on the config settings screen to a restore run. The click posts a task
 * built around this listener, and that task chooses preference or favourites loading by extension.
 * It then hands configValue to the owning activity or restarts the app. Because every field is
 * final and set once in the constructor, each listener serves exactly one file and one choice.
 */
package org.telegram.ui.tools.activty;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Utilities;

class ConfigSettingsRestoreListener implements DialogInterface.OnClickListener {
    final ConfigSettingsActivity owner;
    final String fileName;
    final String filePath;
    final boolean applyConfig;
    final String configValue;

    ConfigSettingsRestoreListener(ConfigSettingsActivity owner, String fileName, String filePath, boolean applyConfig, String configValue) {
        this.owner = owner;
        this.fileName = fileName;
        this.filePath = filePath;
        this.applyConfig = applyConfig;
        this.configValue = configValue;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so every button that reaches here starts the same restore.
        AndroidUtilities.runOnUIThread(new ConfigSettingsRestoreTask(this));
    }

    class ConfigSettingsRestoreTask implements Runnable {
        final ConfigSettingsRestoreListener listener;

        ConfigSettingsRestoreTask(ConfigSettingsRestoreListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // The extension is the part after the last dot, e.g. "a.b.xml" gives "xml"; a name with
            // no dot gives null.
            String extension = listener.fileName.lastIndexOf('.') < 0 ? null : listener.fileName.substring(listener.fileName.lastIndexOf('.') + 1);
            if (extension != null) {
                // xml files restore preferences, db files restore favourites
                if (extension.contains("xml")) {
                    // Any result other than 4 stops here, leaving both the screen and the app
                    // untouched.
                    if (Utilities.loadPrefFromSD(listener.owner.getParentActivity(), listener.filePath, "plusconfig") != 4) {
                        return;
                    }
                    // With applyConfig true, the owner gets configValue and the method returns
                    // before the restart; with false, the xml branch ends in a restart.
                    if (listener.applyConfig) {
                        listener.owner.onConfigRestored(listener.configValue);
                        return;
                    }
                } else if (!extension.contains("db") || Utilities.loadDBFromSD(listener.owner.getParentActivity(), listener.filePath, "favourites") != 4) {

                    // Non-db, non-xml extensions land here, as do db loads that do not return 4.
                    return;
                }
                // For example, "prefs.xml" with applyConfig false reaches this restart after a
                // successful load.
                Utilities.restartApp();

            }
        }
    }
}
