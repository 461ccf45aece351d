/*
 * Holds one hidden dialog's id read from a tbl_hidden row.
 */
package db;

public class HiddenDialog {
    private Long dialogId;

    public HiddenDialog(Long d_id, Long dialogId) {
        this.dialogId = dialogId;
    }

    public Long getDialogId() {
        return dialogId;
    }
}
