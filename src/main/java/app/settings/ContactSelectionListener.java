/*
 * Adapts the contact adapter of DeleteContactActivity to the SelectionListener interface. A
 * selected row is forwarded to the adapter's static selectContact. Restoring selections, reading
 * selected or unselected items and the per-row selected check are delegated to SelectionHelper,
 * with this listener passed in.
 */
package app.settings;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;

import app.drawer.SelectionController;
import app.drawer.SelectionHelper;

import org.telegram.ui.tools.activty.DeleteContactActivity;

public final class ContactSelectionListener implements SelectionController.SelectionListener {
    public final DeleteContactActivity.ContactAdapter owner;

    public ContactSelectionListener(DeleteContactActivity.ContactAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(int position) {
        // The call is static, so the owning adapter is passed in along with the row position.
        DeleteContactActivity.ContactAdapter.selectContact(owner, position);
    }

    @Override
    public void onSelectionsRestored(ArrayList ids, HashMap items) {
        SelectionHelper.onSelectionsRestored(this, ids, items);
    }

    @Override
    public LongSparseArray getSelectedItems() {
        return SelectionHelper.getSelectedItems(this);
    }

    @Override
    public LongSparseArray getUnselectedItems() {
        return SelectionHelper.getUnselectedItems(this);
    }

    @Override
    public boolean isItemSelected(int position) {
        return SelectionHelper.isItemSelected(this, position);
    }
}
