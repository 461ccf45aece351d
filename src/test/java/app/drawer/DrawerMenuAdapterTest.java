package app.drawer;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.dz0;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.e1_2;
import org.telegram.ui.Cells.g1_2;
import org.telegram.ui.Cells.n1_2;
import org.telegram.ui.Cells.q1_2;
import org.telegram.ui.Cells.s5_2;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.tools.cell.PowerStateCheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.settings.LocalDateFragment;
import cells.ProxyCell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DrawerMenuAdapterTest {

    /**
     * Signs in the account under the given name; loginTime sets the account order in the menu,
     * lowest first.
     */
    private static void signIn(int account, String name, int loginTime) {
        dz0 user = new dz0();
        user.a = 100 + account;
        user.b = name;
        UserConfig.getInstance(account).setCurrentUser(user);
        UserConfig.getInstance(account).loginTime = loginTime;
    }

    /**
     * Mode 0 is MODE_PRIVATE; this is the file the drawer flags are read from.
     */
    private static SharedPreferences plusconfig() {
        return ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", 0);
    }

    /** What each row of the side menu shows, as the side menu binds it. */
    private static List<String> rows(RecyclerView menu) {
        // Every position is bound into a fresh holder, so rows outside the visible area are listed
        // too.
        RecyclerView.Adapter adapter = menu.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(menu, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View v = holder.itemView;
            // The first matching branch wins; a cell that fits two checks gets the earlier label.
            if (v instanceof n1_2) {
                rows.add("header " + ((n1_2) v).getName());
            } else if (v instanceof g1_2) {
                // trim drops the trailing space when the subtitle is empty, giving "New Group" and
                // not "New Group ".
                rows.add((((g1_2) v).getText() + " " + ((g1_2) v).getSubtitle()).trim());
            } else if (v instanceof ProxyCell) {
                // The switch is taken as the third child; progress 1 reads as on, anything else as
                // off.
                PowerStateCheckBox box = (PowerStateCheckBox) ((ProxyCell) v).getChildAt(2);
                rows.add("proxy " + (box.getProgress() == 1 ? "on" : "off"));
            } else if (v instanceof s5_2) {
                // Everything from the first " (" on is cut off.
                rows.add(((s5_2) v).getTextView().getText().toString().split(" \\(")[0]);
            } else if (v instanceof TextView) {
                rows.add(((TextView) v).getText().toString());
            } else if (v instanceof e1_2) {
                rows.add("-");
            } else if (v instanceof q1_2) {
                rows.add("8dp");
            } else {
                // An unknown cell type shows by class name, so a failed assertion names it.
                rows.add(v.getClass().getSimpleName());
            }
        }
        return rows;
    }

    @Test
    public void defaultMenuFollowsFlagsAndLocalDateRowOpensItsScreen() {
        signIn(0, "Sara", 1);
        // With these four flags the menu must show the proxy row switched on, Local Date and the
        // version row.
        plusconfig().edit().putBoolean("show_proxy_check", true).putBoolean("use_vpn_inter", true)
                .putBoolean("show_date_drawer", true).putBoolean("show_version_drawer", true).commit();
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);

        // Local Date is at position 7 and the proxy row at 6; the taps below use these positions.
        assertEquals(Arrays.asList("header Sara", "8dp", "New Group", "New Secret Chat", "New Channel", "-",
                "proxy on", "Local Date", "Settings", "Version v1.0"), rows(activity.sideMenu));

        activity.sideMenu.findViewHolderForAdapterPosition(7).itemView.performClick();
        // The tap puts the local-date screen at the bottom of the stack.
        assertTrue(activity.actionBarLayout.fragmentsStack.get(0) instanceof LocalDateFragment);
        // the divider and the proxy row are no taps
        activity.sideMenu.findViewHolderForAdapterPosition(6).itemView.performClick();
        // The stack still holds only the local-date screen, so the proxy tap opened nothing.
        assertEquals(1, activity.actionBarLayout.fragmentsStack.size());
    }

    @Test
    public void customMenuKeepsItsOrderSkipsInactiveEntriesAndFillsCounts() {
        signIn(0, "Sara", 1);
        Theme.V0 = 4;
        // Two push dialogs and three archived ones are the counts expected beside Favourite
        // Channels and Calls.
        MessagesController.getInstance(0).dialogsPush.addAll(Arrays.asList(1L, 2L));
        MessagesController.getInstance(0).dialogsArchived.addAll(Arrays.asList(3L, 4L, 5L));
        // Entries whose 'e' is false (the second Divider, SavedMessages) must not appear; 'c' is
        // what getMenuItemId returns.
        plusconfig().edit().putBoolean("show_date_drawer", true).putString("_menu", "["
                + "{'a':0,'c':16,'d':false,'e':true,'f':'changeContact','g':'ContactsChanges'},"
                + "{'a':0,'c':0,'d':false,'e':true,'f':'','g':'Divider'},"
                + "{'a':0,'c':0,'d':false,'e':false,'f':'','g':'Divider'},"
                + "{'a':0,'c':9,'d':false,'e':false,'f':'0','g':'SavedMessages'},"
                + "{'a':0,'c':11,'d':true,'e':true,'f':'favChannel','g':'FavChannel'},"
                + "{'a':0,'c':26,'d':false,'e':true,'f':'archiveCount','g':'Calls'},"
                + "{'a':0,'c':33,'d':false,'e':true,'f':'new','g':'LocalDate'}]").commit();
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);

        // Rows keep the order of the JSON array, after the header and the 8dp spacer.
        assertEquals(Arrays.asList("header Sara", "8dp", "Contacts Changes 4", "-", "Favourite Channels 2",
                "Calls 3", "Local Date new"), rows(activity.sideMenu));
        DrawerMenuAdapter adapter = (DrawerMenuAdapter) activity.sideMenu.getAdapter();
        assertEquals(16, adapter.getMenuItemId(2));
        // A divider row has no menu id and reports -1.
        assertEquals(-1, adapter.getMenuItemId(3));
        assertEquals(33, adapter.getMenuItemId(6));
    }

    @Test
    public void accountSectionRowsHeaderTapAndMoveAccount() {
        // Login times 20 and 10 put Omid's row above Sara's.
        signIn(0, "Sara", 20);
        signIn(1, "Omid", 10);
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        DrawerMenuAdapter adapter = (DrawerMenuAdapter) activity.sideMenu.getAdapter();

        // earliest login first, then the add-account row and a divider, then the menu
        List<String> rows = rows(activity.sideMenu);
        assertEquals(Arrays.asList("header Sara", "8dp", "Omid", "Sara", "Add Account", "-", "New Group"), rows.subList(0, 7));
        // Position 4, the add-account row, has view type 5.
        assertEquals(5, adapter.getItemViewType(4));
        // The menu starts after the account block, so position 6 is New Group with id 2.
        assertEquals(2, adapter.getMenuItemId(6));
        // The accounts sit at positions 2 and 3, and the method returns 3.
        assertEquals(3, adapter.getAccountsEndPosition());
        // an account row and the add-account row are taps, the divider is not
        List<Integer> taps = new ArrayList<>();
        // Taps are only recorded, so they can be counted without opening any screen.
        activity.sideMenu.setOnItemClickListener((view, position) -> taps.add(position));
        for (int position : new int[]{2, 4, 5}) {
            activity.sideMenu.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        assertEquals(Arrays.asList(2, 4), taps);

        // Moving row 2 to 3 swaps the login times: account 1 gets 20 and account 0 gets 10.
        adapter.moveAccount(2, 3);
        assertEquals(20, UserConfig.getInstance(1).loginTime);
        // Reads the stored value, so the new order is persisted and not just held in memory.
        assertEquals(10, ApplicationLoader.applicationContext.getSharedPreferences("userconfig0", 0).getInt("loginTime", 0));
        assertEquals("Sara", rows(activity.sideMenu).get(2));

        // Tapping the header hides the account block and saves accountsShown as false.
        activity.sideMenu.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(adapter.isAccountsShown());
        assertFalse(MessagesController.getGlobalMainSettings().getBoolean("accountsShown", true));
        // With accounts hidden the menu moves up, so position 2 is New Group with id 2.
        assertEquals(2, adapter.getMenuItemId(2));
        assertEquals("New Group", rows(activity.sideMenu).get(2));
    }
}
