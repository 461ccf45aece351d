package org.telegram.ui.tools.activty;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.dz0;
import org.telegram.ui.LaunchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeleteContactActivityTest {

    private ContactsController contacts;
    private DeleteContactActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        contacts = ContactsController.getInstance(UserConfig.selectedAccount);
        for (String name : new String[]{"Ali", "Sara", "Reza"}) {
            dz0 user = new dz0();
            // Values follow the list size plus 10, so each added contact gets a distinct one.
            user.a = contacts.contacts.size() + 10;
            user.b = name;
            contacts.contacts.add(user);
        }
        // Contacts are added before the screen is built, so it lists them in this order.
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        screen = new DeleteContactActivity();
        activity.presentFragment(screen);
        // The screen's root view is the list itself.
        list = (RecyclerView) screen.getFragmentView();
        // Rows are bound only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapDelete() {
        // The delete action is found by the tag it carries.
        screen.getActionBar().findViewWithTag(DeleteContactActivity.delete_item).performClick();
    }

    /** Child 0 of a row is the name, child 1 the check. */
    private View rowPart(int position, int child) {
        return ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(child);
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rowPart(i, 0)).getText().toString());
        }
        return names;
    }

    @Test
    public void checkedContactsAreDeletedAfterConfirm() {
        assertEquals(Arrays.asList("Ali", "Sara", "Reza"), shownNames());
        tap(0);
        tap(1);
        tapDelete();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation names how many contacts are checked.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("2"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming removes the checked contacts from the controller and from the list.
        assertEquals(1, contacts.contacts.size());
        assertEquals("Reza", contacts.contacts.get(0).b);
        assertEquals(Arrays.asList("Reza"), shownNames());
    }

    @Test
    public void secondTapUnchecksAndNothingCheckedAsksNothing() {
        tap(1);
        assertTrue(((CheckBox) rowPart(1, 1)).isChecked());
        tap(1);
        assertFalse(((CheckBox) rowPart(1, 1)).isChecked());
        tapDelete();
        // With nothing checked, delete asks nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        tap(2);
        tapDelete();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Cancelling leaves every contact in place.
        assertEquals(3, contacts.contacts.size());
    }
}
