/*
 * Dialog button handler for an ImportFragment that keeps the chosen file's name and path, the
 * askBeforeImport flag and importKey, then posts an ImportFileRunnable that reads them to the UI
 * thread; which is ignored, so any button starts it.
 */
package org.telegram.ui.tools.activty;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final ImportFragment fragment;
    final String fileName, filePath;
    final boolean askBeforeImport;
    final String importKey;

    DialogConfirmListener(ImportFragment importFragment, String fileName, String filePath, boolean askBeforeImport, String importKey) {
        this.fragment = importFragment;
        this.fileName = fileName;
        this.filePath = filePath;
        this.askBeforeImport = askBeforeImport;
        this.importKey = importKey;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AndroidUtilities.runOnUIThread(new ImportFileRunnable(this));
    }
}
