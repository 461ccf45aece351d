package app.drawer;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the listener through which a list hands its row selections on.
 */
public final class SelectionController {

    /**
     * No instances; the class only holds the interface.
     */
    private SelectionController() {
    }

    public interface SelectionListener {
        void onItemSelected(int position);

        /**
         * ids and items are raw types; their element types are up to each implementer.
         */
        void onSelectionsRestored(ArrayList ids, HashMap items);

        LongSparseArray getSelectedItems();

        LongSparseArray getUnselectedItems();

        boolean isItemSelected(int position);
    }
}
