package org.telegram.ui.tools.activty;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;

/**
 * Restore confirmation for data settings: on click it queues a DataSettingsRestoreTask.
 */
class DataSettingsRestoreListener extends BackupSettingsRestoreListener {

    DataSettingsRestoreListener(BackupSettingsActivity owner, String fileName, String filePath, boolean applyConfig, String configValue) {
        super(owner, fileName, filePath, applyConfig, configValue);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AndroidUtilities.runOnUIThread(new DataSettingsRestoreTask(this));
    }
}
