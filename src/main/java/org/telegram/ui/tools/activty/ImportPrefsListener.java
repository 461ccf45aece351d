package org.telegram.ui.tools.activty;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;

/**
 * Dialog button handler for RestoreFragment that restores the chosen file through
 * ImportPrefsRunnable.
 */
class ImportPrefsListener extends DialogRestoreListener {

    /**
     * Holds no state itself; the base class keeps the file name, path, ask flag and key that the
     * runnable reads through this listener.
     */
    ImportPrefsListener(RestoreFragment restoreFragment, String fileName, String filePath, boolean askBeforeImport, String importKey) {
        super(restoreFragment, fileName, filePath, askBeforeImport, importKey);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The click only queues the runnable on the main thread, where the restore is done.
        AndroidUtilities.runOnUIThread(new ImportPrefsRunnable(this));
    }
}
