/*
 * Loads the picked file by its extension: text containing "xml" goes to loadPrefFromSD and text
 * containing "db" to loadDBFromSD, and any other extension stops. Only a result of 4 continues;
 * askBeforeImport then hands off to importBackup, otherwise the app restarts.
 */
package org.telegram.ui.tools.activty;

import org.telegram.messenger.Utilities;

class ImportBackupRunnable implements Runnable {
    final ImportBackupListener listener;

    ImportBackupRunnable(ImportBackupListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // For "a.b.xml" this gives "xml". A name without a dot gives null and stops at the check
        // below.
        String extension = listener.fileName.lastIndexOf('.') < 0 ? null : listener.fileName.substring(listener.fileName.lastIndexOf('.') + 1);
        if (extension == null) {
            return;
        }
        if (extension.contains("xml")) {
            if (Utilities.loadPrefFromSD(listener.fragment.getParentActivity(), listener.filePath, "plusconfig") != 4) {
                return;
            }
            if (listener.askBeforeImport) {
                listener.fragment.importBackup(listener.importKey);
                return;
            }
        } else if (!extension.contains("db") || Utilities.loadDBFromSD(listener.fragment.getParentActivity(), listener.filePath, "favourites") != 4) {
            return;
        }
        Utilities.restartApp();
    }
}
