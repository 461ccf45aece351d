package org.telegram.ui.tools.activty;

import org.telegram.messenger.Utilities;

class ImportDataRunnable implements Runnable {
    final DialogRestoreListener listener;

    ImportDataRunnable(DialogRestoreListener listener) {
        this.listener = listener;
    }

    /**
     * Text after the last dot picks the loader; a dotless name stops. Only a result of
     * 4 continues; askBeforeImport calls importData on the fragment, otherwise the app restarts.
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
                listener.fragment.importData(listener.importKey);
                return;
            }
        } else if (!extension.contains("db") || Utilities.loadDBFromSD(listener.fragment.getParentActivity(), listener.filePath, "favourites") != 4) {
            return;
        }
        Utilities.restartApp();
    }
}
