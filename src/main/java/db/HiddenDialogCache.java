/*
 * Keeps static filter switches and a lazily loaded list of hidden dialog ids, which
 * UpdateStore.queryUpdates uses to keep or drop update rows by user id.
 */
package db;

import java.util.ArrayList;
import java.util.List;

public class HiddenDialogCache {
    public static boolean inclusive = false;
    public static String filter = "";
    public static List<Long> dialogIds = null;

    public static boolean hasFilter() {
        return filter.length() > 0;
    }

    public static List<Long> getDialogIds() {
        // The first call loads the list from tbl_hidden; later calls reuse it until dialogIds is
        // reset to null.
        if (dialogIds == null) loadDialogIds();
        return dialogIds;
    }

    private static void loadDialogIds() {
        List<HiddenDialog> hiddenDialogs = new UpdateStore().getHiddenDialogs();
        dialogIds = new ArrayList<>();
        for (HiddenDialog dialog : hiddenDialogs) {
            dialogIds.add(dialog.getDialogId());
        }
    }
}
