package org.telegram.ui.tools.activty;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;

/**
 * Dialog button handler for ImportFragment that restores the chosen file through
 * ImportBackupRunnable.
 */
class ImportBackupListener extends DialogConfirmListener {

    /**
     * Holds no state itself; the base class keeps the file name, path, ask flag and key that the
     * runnable reads through this listener.
     */
    ImportBackupListener(ImportFragment importFragment, String fileName, String filePath, boolean askBeforeImport, String importKey) {
        super(importFragment, fileName, filePath, askBeforeImport, importKey);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The click only queues the runnable on the main thread, where the restore is done.
        AndroidUtilities.runOnUIThread(new ImportBackupRunnable(this));
    }
}
