package org.telegram.ui.tools.activty;

import org.telegram.messenger.Utilities;

class ImportFileRunnable implements Runnable {
    final DialogConfirmListener listener;

    ImportFileRunnable(DialogConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Picks the loader from the text after the last dot; a dotless name stops at the null
     * check. A result other than 4 stops silently; askBeforeImport defers to importFile, otherwise
     * the app restarts.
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
                listener.fragment.importFile(listener.importKey);
                return;
            }
        } else if (!extension.contains("db") || Utilities.loadDBFromSD(listener.fragment.getParentActivity(), listener.filePath, "favourites") != 4) {
            return;
        }
        Utilities.restartApp();
    }
}
