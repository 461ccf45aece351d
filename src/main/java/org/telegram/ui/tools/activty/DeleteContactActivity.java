package org.telegram.ui.tools.activty;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xchattellx.org.R;

import java.util.ArrayList;

import app.settings.ContactSelectionListener;
import app.settings.DeleteContactActionListener;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.dz0;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Lists the account's contacts, each row with a check; the action bar's delete item asks to
 * confirm and then deletes the checked contacts from the account's contacts store.
 */
public class DeleteContactActivity extends BaseFragment {

    /**
     * The menu item id; it must differ from -1, the back button's id.
     */
    static final int delete_item = 1;

    private RecyclerListView listView;
    private ContactAdapter adapter;

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("DeleteContacts", R.string.DeleteContacts));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the action bar's back button id.
                if (id == -1) {
                    finishFragment();
                } else if (id == delete_item) {
                    confirmDelete(DeleteContactActivity.this);
                }
            }
        });
        // A 56dp wide delete item.
        actionBar.createMenu().addItemWithWidth(delete_item, R.drawable.msg_delete, AndroidUtilities.dp(56));

        adapter = new ContactAdapter();
        // setContacts copies the list, so later changes to the store show only after it is called
        // again.
        adapter.setContacts(ContactsController.getInstance(currentAccount).contacts);
        ContactSelectionListener selectionListener = new ContactSelectionListener(adapter);

        listView = new RecyclerListView(context);
        listView.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((view, position) -> selectionListener.onItemSelected(position));
        fragmentView = listView;
        return fragmentView;
    }

    /**
     * With contacts checked, asks to confirm, naming how many; on OK deletes them through the
     * account's contacts store and shows the contacts left. Does nothing when none is checked.
     */
    public static void confirmDelete(DeleteContactActivity activity) {
        // Returns when the view has not been made yet, or the screen is no longer attached to an
        // activity.
        if (activity.adapter == null || activity.getParentActivity() == null) {
            return;
        }
        // The checked contacts are taken now, before the dialog. OK deletes these, even if checks
        // change while it is open.
        ArrayList<dz0> users = activity.adapter.getSelectedContacts();
        if (users.isEmpty()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getParentActivity());
        builder.setTitle(LocaleController.getString("DeleteContacts", R.string.DeleteContacts));
        builder.setMessage(LocaleController.formatString("DeleteContactsConfirm", R.string.DeleteContactsConfirm, users.size()));
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), (dialog, which) -> {
            ContactsController contactsController = ContactsController.getInstance(activity.currentAccount);
            contactsController.deleteContact(users);
            // Rebinds to the store's list and clears every check.
            activity.adapter.setContacts(contactsController.contacts);
        });
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        activity.presentFragment(builder.create());
    }

    @Override
    public ArrayList<ThemeDescription> getThemeDescriptions() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "windowBackgroundWhite"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "actionBarDefault"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_ITEMSCOLOR, null, null, null, null, "actionBarDefaultIcon"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_TITLECOLOR, null, null, null, null, "actionBarDefaultTitle"));
        themeDescriptions.add(new ThemeDescription(null, 0, null, null, null, new DeleteContactActionListener(this), "windowBackgroundWhiteBlackText"));
        return themeDescriptions;
    }

    /**
     * The contact rows; the checked contacts are kept here by user id.
     */
    public static class ContactAdapter extends RecyclerListView.SelectionAdapter {

        private final ArrayList<dz0> contacts = new ArrayList<>();
        private final LongSparseArray<dz0> selectedContacts = new LongSparseArray<>();

        /**
         * Checks the contact at position, or unchecks it when it is checked.
         */
        public static void selectContact(ContactAdapter adapter, int position) {
            // Positions outside the list are ignored, for example a tap that arrives after the
            // list shrank.
            if (position < 0 || position >= adapter.contacts.size()) {
                return;
            }
            dz0 user = adapter.contacts.get(position);
            // Checks are keyed by a, not by position, so they follow the contact when rows shift.
            // Two contacts with the same a share one check.
            if (adapter.selectedContacts.containsKey(user.a)) {
                adapter.selectedContacts.remove(user.a);
            } else {
                adapter.selectedContacts.put(user.a, user);
            }
            // Only this row is rebound to show its new check.
            adapter.notifyItemChanged(position);
        }

        /**
         * Shows the given contacts, none checked.
         */
        void setContacts(ArrayList<dz0> users) {
            contacts.clear();
            contacts.addAll(users);
            // Checks are cleared, since they may name contacts no longer shown.
            selectedContacts.clear();
            notifyDataSetChanged();
        }

        /**
         * LongSparseArray keeps its keys sorted, so the list comes out in ascending a order, not
         * in the order checked.
         */
        ArrayList<dz0> getSelectedContacts() {
            ArrayList<dz0> users = new ArrayList<>();
            for (int i = 0; i < selectedContacts.size(); i++) {
                users.add(selectedContacts.valueAt(i));
            }
            return users;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return true;
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerListView.ViewHolder(new ContactCell(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            dz0 user = contacts.get(position);
            ((ContactCell) holder.itemView).bind(user, selectedContacts.containsKey(user.a));
        }
    }

    /**
     * A row with the contact's name and its check; the row, not the check, takes the tap.
     */
    private static class ContactCell extends LinearLayout {

        private final TextView nameView;
        private final CheckBox checkBox;

        ContactCell(Context context) {
            super(context);
            setGravity(Gravity.CENTER_VERTICAL);
            setMinimumHeight(AndroidUtilities.dp(56));
            setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
            // The cell is made without a parent, so its list layout params are set here.
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            nameView = new TextView(context);
            nameView.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            nameView.setSingleLine(true);
            // -2 wraps the content; the name takes the width the check leaves.
            addView(nameView, LayoutHelper.createLinear(0, -2, 1, 0, 0, 0, 0));
            checkBox = new CheckBox(context);
            // Not clickable or focusable, so the check changes only through bind and always
            // matches selectedContacts.
            checkBox.setClickable(false);
            checkBox.setFocusable(false);
            addView(checkBox, LayoutHelper.createLinear(-2, -2));
        }

        void bind(dz0 user, boolean checked) {
            // A null part becomes empty, and trim drops the lone space: b "X" with c null gives
            // "X". Both null give "".
            String name = (user.b == null ? "" : user.b) + " " + (user.c == null ? "" : user.c);
            nameView.setText(name.trim());
            checkBox.setChecked(checked);
        }
    }
}
