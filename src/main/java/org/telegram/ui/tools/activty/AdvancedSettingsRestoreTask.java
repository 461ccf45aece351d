package org.telegram.ui.tools.activty;

import org.telegram.messenger.Utilities;

class AdvancedSettingsRestoreTask implements Runnable {
    final AdvancedSettingsRestoreListener listener;

    AdvancedSettingsRestoreTask(AdvancedSettingsRestoreListener listener) {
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
                // Only a result of 4 lets the restore continue.
                if (Utilities.loadPrefFromSD(listener.owner.getParentActivity(), listener.filePath, "plusconfig") != 4) {
                    return;
                }
                // With applyConfig set, the owner handles the config and no restart happens.
                if (listener.applyConfig) {
                    listener.owner.onConfigRestored(listener.configValue);
                    return;
                }
            } else if (!extension.contains("db") || Utilities.loadDBFromSD(listener.owner.getParentActivity(), listener.filePath, "favourites") != 4) {

                return;
            }
            Utilities.restartApp();

        }
    }
}
