package app.drawer;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The default answers a SelectionController.SelectionListener hands to when it keeps no selection
 * of its own: nothing to restore, no items selected or unselected, no position selected.
 */
public final class SelectionHelper {

    /**
     * No instances; only the static defaults.
     */
    private SelectionHelper() {
    }

    public static void onSelectionsRestored(SelectionController.SelectionListener listener, ArrayList ids, HashMap items) {
    }

    public static LongSparseArray getSelectedItems(SelectionController.SelectionListener listener) {
        // A new empty array on each call, so a caller may fill it without touching shared state.
        return new LongSparseArray();
    }

    public static LongSparseArray getUnselectedItems(SelectionController.SelectionListener listener) {
        return new LongSparseArray();
    }

    public static boolean isItemSelected(SelectionController.SelectionListener listener, int position) {
        // No position is ever reported selected.
        return false;
    }
}
