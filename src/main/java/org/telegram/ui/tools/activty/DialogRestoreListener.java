/*
 * Dialog button handler for a RestoreFragment that keeps the chosen file's name and path, the
 * askBeforeImport flag and importKey, then posts an ImportDataRunnable that reads them to the UI
 * thread; which is ignored, so any button starts it.
 */
package org.telegram.ui.tools.activty;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;

class DialogRestoreListener implements DialogInterface.OnClickListener {
    final RestoreFragment fragment;
    final String fileName, filePath;
    final boolean askBeforeImport;
    final String importKey;

    DialogRestoreListener(RestoreFragment restoreFragment, String fileName, String filePath, boolean askBeforeImport, String importKey) {
        this.fragment = restoreFragment;
        this.fileName = fileName;
        this.filePath = filePath;
        this.askBeforeImport = askBeforeImport;
        this.importKey = importKey;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AndroidUtilities.runOnUIThread(new ImportDataRunnable(this));
    }
}
