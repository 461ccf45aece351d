package org.telegram.ui.tools.activty;

import org.telegram.messenger.Utilities;

class ImportPrefsRunnable implements Runnable {
    final ImportPrefsListener listener;

    ImportPrefsRunnable(ImportPrefsListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the chosen file by the text after its last dot; a name with no dot stops at the null
     * check. Only a result of 4 from the
     * loader counts as success; then the app restarts unless askBeforeImport hands off to
     * importPrefs.
     */
    @Override
    public void run() {
        String extension = listener.fileName.lastIndexOf('.') < 0 ? null : listener.fileName.substring(listener.fileName.lastIndexOf('.') + 1);
        if (extension == null) {
            return;
        }
        if (extension.contains("xml")) {
            if (Utilities.loadPrefFromSD(listener.fragment.getParentActivity(), listener.filePath, "plusconfig") != 4) {
                return;
            }
            if (listener.askBeforeImport) {
                listener.fragment.importPrefs(listener.importKey);
                return;
            }
        } else if (!extension.contains("db") || Utilities.loadDBFromSD(listener.fragment.getParentActivity(), listener.filePath, "favourites") != 4) {
            return;
        }
        Utilities.restartApp();
    }
}
