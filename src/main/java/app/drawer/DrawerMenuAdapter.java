/*
 * Builds the rows of a navigation drawer list and maps each adapter position to one of them.
 * Positions 0 and 1 are fixed rows. When accounts are shown, a block follows with one row per
 * activated account, an add-account row while there is room for another account, and a divider.
 * The rest of the rows come from items, which rebuildItems fills either from remote-config flags
 * or from a JSON layout saved in preferences. getItemViewType, getMenuItemId and onBindViewHolder
 * all subtract the same offsets, so the item list and the account block must stay in step with the
 * counts that getItemCount reports.
 */
package app.drawer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xchattellx.org.R;

import com.google.gson.Gson;

import menu.MenuEntry;

import cells.ProxyCell;

import config.RemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.DrawerLayoutContainer;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.e1_2;
import org.telegram.ui.Cells.g1_2;
import org.telegram.ui.Cells.o1_2;
import org.telegram.ui.Cells.q1_2;
import org.telegram.ui.Cells.s5_2;
import org.telegram.ui.Components.ji0;
import org.telegram.ui.Components.RecyclerListView;

/**
 * The view types used are 0 for the profile header, 1 for the second fixed row, 2 for dividers, 3
 * for menu rows, 4 for accounts, 5 for add-account, 10 for the proxy row, 11 for the version row
 * and 50 for any other object in items.
 */
public class DrawerMenuAdapter extends RecyclerListView.SelectionAdapter {



    /**
     * Holds the header cell created for view type 0, so that setAccountsShown can update its arrow
     * state without a rebind.
     */
    private org.telegram.ui.Cells.n1_2 userCell;
    /**
     * Menu rows in display order. A null entry renders as a divider (view type 2), and MenuItem,
     * ProxyItem and VersionItem instances pick the other types.
     */
    private ArrayList<Object> items = new ArrayList<>(11);
    /**
     * Indexes of activated accounts, sorted by ascending loginTime. Account row k sits at adapter
     * position k + 2.
     */
    private ArrayList<Integer> accountIds;
    private Context context;
    /**
     * Decides whether the account block is counted in positions. Every offset calculation branches
     * on it, so it must only change together with a notify call.
     */
    private boolean accountsShown;
    private DrawerLayoutContainer drawerLayout;
    private ji0 fragment;
    /**
     * Invoked by the header cell's overridden s() callback. It may be null, in which case header
     * clicks do nothing.
     */
    private View.OnClickListener headerClickListener;

    /**
     * Marker object: its presence in items yields view type 11, a version text row that is filled
     * in when its view is created.
     */
    public class VersionItem {
    }

    /**
     * Marker object that yields view type 10, a proxy toggle row bound with the use_vpn_inter
     * flag.
     */
    public class ProxyItem {
    }

    /**
     * Data for one menu row. The id is what getMenuItemId hands back to click handling.
     */
    private static class MenuItem {
        public int badge;
        public int icon;
        public int id;
        /**
         * Counter text shown by the cell. The default menu stores live counts here as strings, for
         * example String.valueOf(pushCount).
         */
        public String subtitle = "0";
        public boolean checked = false;
        public String title;

        // the last flag is not stored
        public MenuItem(int id, String text, int icon, boolean checked, String subtitle, boolean badge) {
            this.icon = icon;
            this.id = id;
            this.title = text;
            this.checked = checked;
            this.subtitle = subtitle;
        }

        /**
         * Passes every field, including badge, straight to the cell's c method in a fixed argument
         * order.
         */
        public void bind(g1_2 cell) {
            cell.c(id, title, icon, checked, subtitle, badge);
        }
    }

    /**
     * Needs the context for creating cells and looking up string resources, and the fragment for
     * the w() check and w0 call in setAccountsShown.
     */
    public DrawerMenuAdapter(Context context, ji0 fragment, DrawerLayoutContainer drawerLayoutContainer) {
        super();
        this.accountIds=new ArrayList<Integer>();

        this.context = context;
        this.drawerLayout = drawerLayoutContainer;
        this.fragment = fragment;
        // The account block only starts open when at least two accounts are activated and the
        // saved accountsShown preference, which defaults to true, allows it.
        accountsShown = UserConfig.getActivatedAccountsCount() > 1 && MessagesController.getGlobalMainSettings().getBoolean("accountsShown", true);
        Theme.P0(context);
        // Runs after context and accountIds are set, because rebuildItems fills accountIds and
        // reads context in the custom-menu branch.
        rebuildItems();
        try {
            // the result is not used
            ApplicationLoader.applicationContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
        } catch (Throwable e) {

        }

    }

    /**
     * Size of the account block: one row per account plus the divider, plus an add-account row
     * while fewer than MAX_ACCOUNT_COUNT accounts exist. For example, 2 accounts below the limit
     * give 2 + 1 + 1 = 4 rows.
     */
    private int getAccountRowCount() {
        int count = accountIds.size() + 1;
        if (accountIds.size() < UserConfig.MAX_ACCOUNT_COUNT) {
            count++;
        }
        return count;
    }

    /**
     * Orders accounts by ascending loginTime. Collections.sort is stable, so accounts with equal
     * times keep their ascending index order from the collection loop.
     */
    private static int compare(Integer o1, Integer o2) {

        UserConfig userConfig1 = UserConfig.getInstance(o1);
        UserConfig userConfig2 = UserConfig.getInstance(o2);
        long time1 = userConfig1.loginTime;
        long time2 = userConfig2.loginTime;
        if (time1 > time2) {
            return 1;
        } else if (time1 < time2) {
            return -1;
        }
        return 0;
    }

    /**
     * Refills accountIds first and items second. Callers must notify the adapter afterwards, as
     * refreshItems does.
     */
    private void rebuildItems() {
        accountIds.clear();

        for (int a = 0; a < UserConfig.MAX_ACCOUNT_COUNT; a++) {

            if (UserConfig.getInstance(a).isClientActivated()) {
                accountIds.add(a);
            }
        }

        // moveAccount swaps loginTime values, so this sort reproduces a user's drag order on every
        // rebuild.
        Collections.sort(accountIds, DrawerMenuAdapter::compare);

        items.clear();

        // With the selected account not activated and the demo flag off, items stays empty. Only
        // the header, the second fixed row and any account block remain, because accountIds was
        // already refilled above.
        if (!UserConfig.getInstance(UserConfig.selectedAccount).isClientActivated() && !RemoteConfig.isEnabled(RemoteConfig.Flag.show_button_demo)) {
            return;
        }
        SharedPreferences main = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = main.edit();

        // archiveCount is only used by the custom-menu branch, in place of an "archiveCount"
        // subtitle. pushCount and changeCount are used by both branches.
        int archiveCount = MessagesController.getInstance(UserConfig.selectedAccount).dialogsArchived.size();
        int pushCount = MessagesController.getInstance(UserConfig.selectedAccount).dialogsPush.size();
        int changeCount = Theme.V0;
        boolean turnOffAll = main.getBoolean("TurnOffTelegram", false);

        ArrayList<MenuEntry> customMenu = loadCustomMenu(ApplicationLoader.applicationContext);
        // no custom menu layout stored under "_menu": build the default menu
        if (customMenu == null) {

            items.add(new MenuItem(2, LocaleController.getString("NewGroup", R.string.NewGroup), R.drawable.menu_groups, false, "0", false));
            items.add(new MenuItem(3, LocaleController.getString("NewSecretChat", R.string.NewSecretChat), R.drawable.menu_secret, false, "0", false));
            items.add(new MenuItem(4, LocaleController.getString("NewChannel", R.string.NewChannel), R.drawable.menu_broadcast, false, "0", false));
            // This null entry is always added after the three creation rows, so it always produces
            // a divider.
            items.add(null);

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_proxy_check))
                items.add(new ProxyItem());

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_empty1_drawer))
                items.add(null);

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_icon_tv))
                items.add(new MenuItem(40, LocaleController.getString("LiveTV", R.string.LiveTV), R.drawable.dex_tv, false, "0", false));

            SharedPreferences shp = ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Context.MODE_PRIVATE);


            // The reward row (id 97) needs four nested flags, and the stored int_rew count must be
            // at least the number_admob_reward_space value. For example, with the threshold at 3
            // it first appears when int_rew reaches 3.
            if (RemoteConfig.isEnabled(RemoteConfig.Flag.active_reward_main)) {

                if (RemoteConfig.isEnabled(RemoteConfig.Flag.active_main_admob)) {

                    if (RemoteConfig.isEnabled(RemoteConfig.Flag.active_admob_after_time)) {

                        if (RemoteConfig.isEnabled(RemoteConfig.Flag.active_reward_in_menu)) {

                            if (RemoteConfig.isEnabled(RemoteConfig.Flag.active_reward_in_no_iran)) {
                                // When active_reward_in_no_iran is on, the row is also dropped if
                                // select_country_ads equals "iran". A missing value reads as "xx"
                                // and passes.
                                if (!shp.getString("select_country_ads", "xx").equals("iran")) {
                                    if (shp.getInt("int_rew", 0) >= RemoteConfig.getInt(RemoteConfig.Flag.number_admob_reward_space))
                                        items.add(new MenuItem(97, LocaleController.getString("RewardVideo", R.string.RewardVideo), R.drawable.dex_tv, false, "0", false));
                                }
                            } else {
                                if (shp.getInt("int_rew", 0) >= RemoteConfig.getInt(RemoteConfig.Flag.number_admob_reward_space))
                                    items.add(new MenuItem(97, LocaleController.getString("RewardVideo", R.string.RewardVideo), R.drawable.dex_tv, false, "0", false));
                            }
                        }


                    }
                }
            }



            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_date_drawer))
                items.add(new MenuItem(33, LocaleController.getString("LocalDate", R.string.LocalDate), R.drawable.menu_date, false, "0", false));

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_file_manager_drawer))
                items.add(new MenuItem(98, LocaleController.getString("MyFile", R.string.MyFile), R.drawable.menu_recent, false, "0", false));


            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_nice_writer_drawer))
                items.add(new MenuItem(34, LocaleController.getString("NameNicer", R.string.NameNicer), R.drawable.msg_theme, false, "0", false));


            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_my_space2_drawer))
                items.add(new MenuItem(9, LocaleController.getString("SavedMessages", R.string.SavedMessages), R.drawable.menu_cloud, false, "0", false));


            RemoteConfig.isEnabled(RemoteConfig.Flag.show_archive_drawer);


            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_favourite_icon))
                items.add(new MenuItem(11, LocaleController.getString("FavChannel", R.string.FavChannel), R.drawable.ic_ab_fave, true, String.valueOf(pushCount), true));


            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_analytics_drawer))
                items.add(new MenuItem(12, LocaleController.getString("ChatAnalysis", R.string.ChatAnalysis), R.drawable.dex_drawable_attach_polls, false, "0", false));

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_empty2_drawer))
                items.add(null);

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_dex_setting))
                items.add(new MenuItem(14, LocaleController.getString("Setting", R.string.Setting), R.drawable.menu_settings, false, "0", false));

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_empty3_drawer))
                items.add(null);


            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_user_change_drawer))
                items.add(new MenuItem(16, LocaleController.getString("ContactsChanges", R.string.ContactsChanges), R.drawable.dex_drawable_menu_change_user, false, String.valueOf(changeCount), false));
            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_special_drawer))
                items.add(new MenuItem(17, LocaleController.getString("SpecificContacts", R.string.SpecificContacts), R.drawable.dex_drawable_menu_user_sp, false, "0", false));

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_online_contact_drawer))
                items.add(new MenuItem(18, LocaleController.getString("OnlineContact", R.string.OnlineContact), R.drawable.contacts_sort_time, false, "0", false));

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_contact_drawer))
                items.add(new MenuItem(19, LocaleController.getString("Contacts", R.string.Contacts), R.drawable.menu_contacts, false, "0", false));

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_empty4_drawer))
                items.add(null);

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_near_people_drawer))
                items.add(new MenuItem(21, LocaleController.getString("FindNearPeople", R.string.FindNearPeople), R.drawable.menu_location, false, "0", false));

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_cache_cleaner_drawer))
                items.add(new MenuItem(22, LocaleController.getString("IncreasingSpeed", R.string.IncreasingSpeed), R.drawable.msg_clear, false, "0", false));

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_id_finder_drawer))
                items.add(new MenuItem(23, LocaleController.getString("IdFinder", R.string.IdFinder), R.drawable.msg_usersearch, false, "0", false));

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_download_manager_drawer))
                items.add(new MenuItem(24, LocaleController.getString("DownloadManager", R.string.DownloadManager), R.drawable.dex_drawable_menu_download, false, "0", false));

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_empty5_drawer))
                items.add(null);

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_calls_drawer))
                items.add(new MenuItem(26, LocaleController.getString("Calls", R.string.Calls), R.drawable.menu_calls, false, "0", false));

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_empty6_drawer))
                items.add(null);

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_themes_drawer))
                items.add(new MenuItem(28, LocaleController.getString("Theme", R.string.Theme), R.drawable.msg_theme, false, "0", false));
            // Settings (id 29) is the only default row after the initial creation block that no
            // flag controls, so the default menu always has at least four menu rows and one
            // divider.
            items.add(new MenuItem(29, LocaleController.getString("Settings", R.string.Settings), R.drawable.menu_settings, false, "0", false));
            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_off2_drawer))
                items.add(new MenuItem(30, LocaleController.getString("OffApp", R.string.OffApp), R.drawable.dex_drawable_menu_off, false, "0", false));

            // The channel row also requires tag_main_channel to hold a value other than "xx".
            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_my_channel_drawer))
                if (!RemoteConfig.getString(RemoteConfig.Flag.tag_main_channel).equals("xx"))
                    items.add(new MenuItem(32, LocaleController.getString("ChannelUs", R.string.ChannelUs), R.drawable.menu_broadcast, false, "0", false));

            if (RemoteConfig.isEnabled(RemoteConfig.Flag.show_version_drawer))
                items.add(new VersionItem());

            SharedPreferences sp = ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Context.MODE_PRIVATE);
            // Reads the activeAddMob boolean from "plusconfig", default false. The donate row is
            // appended last, after the version row.
            if (sp.getBoolean("activeAddMob", false)) {
                items.add(new MenuItem(35, LocaleController.getString("DonateUs", R.string.DonateUs), R.drawable.menu_secret_ny, false, "0", false));
            }

            } else {

            // Each saved entry supplies its id in c, icon in a, title key in g, subtitle in f,
            // checked state in d and active state in e. Entries whose e is false are skipped, so
            // the saved order becomes the display order of the active entries.
            for (int i = 0; i < customMenu.size(); i++) {

                int menuId = customMenu.get(i).c;
                int iconId = customMenu.get(i).a;
                String titleString = customMenu.get(i).g;
                // The title key is used both as the LocaleController key and as a string resource
                // name, looked up in this app's package.
                String res = LocaleController.getString(titleString, context.getResources().getIdentifier(titleString, "string", context.getPackageName()));
                String subtitle = customMenu.get(i).f;

                boolean checked = customMenu.get(i).d;
                boolean active = customMenu.get(i).e;

                // A "Divider" title becomes a null item, and so a type 2 row, when active. Its
                // other fields are ignored.
                if (titleString.equals("Divider")) {

                    if (active)
                        items.add(null);

                } else {

                    // Three subtitle placeholders are replaced by live counts: "archiveCount" by
                    // archived dialogs, "favChannel" by dialogsPush, and "changeContact" by
                    // Theme.V0. Any other subtitle is shown as stored.
                    if (subtitle.equals("archiveCount")) {
                        if(active)
                            items.add(new MenuItem(menuId, res, iconId, checked, String.valueOf(archiveCount), active));
                    } else if (subtitle.equals("favChannel")) {
                        if(active)
                            items.add(new MenuItem(menuId, res, iconId, checked, String.valueOf(pushCount), active));
                    } else if (subtitle.equals("changeContact")) {
                        if(active)
                            items.add(new MenuItem(menuId, res, iconId, checked, String.valueOf(changeCount), active));
                    } else {
                        if(active)
                            items.add(new MenuItem(menuId, res, iconId, checked, subtitle, active));
                    }
                }
            }
        }


    }

    /**
     * Menu rows (view type 3), account rows (4) and the add-account row (5) report true here;
     * header, divider, proxy and version rows do not.
     */
    @Override
    public boolean isEnabled(RecyclerView.ViewHolder vh) {
        return vh.getItemViewType() == 3 || vh.getItemViewType() == 4 || vh.getItemViewType() == 5;
    }

    /**
     * The first account row sits at position 2, just after the two fixed rows. Returns -1 when the
     * block is hidden.
     */
    public int getUserHeaderPosition() {
        if (!accountsShown) {
            return -1;
        }
        return 2;
    }

    /**
     * Maps an adapter position back to an index in items, using the same offsets as
     * getItemViewType. For example, with 2 accounts below the limit, position 6 minus 2 minus 4
     * gives index 0.
     */
    public int getMenuItemId(int position) {
        position -= 2;
        if (accountsShown) {
            position -= getAccountRowCount();
        }
        // Positions in the fixed rows or the account block become negative indexes here and return
        // -1. A null divider entry also returns -1.
        if (position >= 0 && position < items.size()) {
            MenuItem item = (MenuItem) items.get(position);
            return item!=null ? item.id: -1;
        }
        return -1;
    }

    /**
     * Position of the last account row, which is 2 + size - 1. For example, 3 accounts end at
     * position 4.
     */
    public int getAccountsEndPosition() {
        if (!accountsShown) {
            return -1;
        }
        return accountIds.size() + 1;
    }

    /**
     * Returns null when no "_menu" key is stored in "plusconfig". Otherwise it parses the JSON
     * stored there into a new, mutable list on every call.
     */
    public ArrayList<MenuEntry> loadCustomMenu(Context context) {

        // The key is checked separately from the read, so a stored layout, even an empty list,
        // replaces the default menu.
        if (ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Context.MODE_PRIVATE).contains("_menu")) {

            String jsonPreferences = ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Context.MODE_PRIVATE).getString("_menu", null);

            // Gson parses the string into a MenuEntry array. It is wrapped in a new ArrayList so
            // the caller gets a resizable list.
            return new ArrayList<>(Arrays.asList(new Gson().fromJson(jsonPreferences, MenuEntry[].class)));
        }

        return null;
    }

    public boolean isAccountsShown() {
        return accountsShown;
    }

    /**
     * Toggles the account block. The header arrow, the saved preference and the list notification
     * must all change together, or positions will disagree with the rows on screen.
     */
    public void setAccountsShown(boolean value, boolean animated) {
        // Setting the value it already has does nothing. Calls made while w() on the fragment
        // returns true are also ignored.
        if (accountsShown == value || fragment.w()) {
            return;
        }
        accountsShown = value;
        if (userCell != null) {
            userCell.t(accountsShown, animated);
        }
        // commit writes synchronously, so the constructor sees the new value on the next drawer
        // creation.
        MessagesController.getGlobalMainSettings().edit().putBoolean("accountsShown", accountsShown).commit();
        // Animated changes insert or remove exactly getAccountRowCount rows starting at position
        // 2, which matches the offsets that getItemCount and getItemViewType use once
        // accountsShown has flipped.
        if (animated) {
            fragment.w0(false);
            if (accountsShown) {
                notifyItemRangeInserted(2, getAccountRowCount());
            } else {
                notifyItemRangeRemoved(2, getAccountRowCount());
            }
        } else {
            notifyDataSetChanged();
        }
    }

    public void setHeaderClickListener(View.OnClickListener listener) {
        headerClickListener = listener;
    }

    /**
     * Takes adapter positions. Both must fall inside the account rows, so the add-account row, the
     * divider and the menu rows are rejected.
     */
    public void moveAccount(int from, int to) {
        from -= 2;
        to -= 2;
        // After subtracting 2, for example, positions 3 and 4 become list indexes 1 and 2.
        if (from < 0 || to < 0 || from >= accountIds.size() || to >= accountIds.size()) {
            return;
        }
        UserConfig fromConfig = UserConfig.getInstance(accountIds.get(from));
        UserConfig toConfig = UserConfig.getInstance(accountIds.get(to));
        // Swapping loginTime makes the new order persistent: after a rebuild, compare sorts the
        // two accounts into their swapped places.
        int fromLoginTime = fromConfig.loginTime;
        fromConfig.loginTime = toConfig.loginTime;
        toConfig.loginTime = fromLoginTime;
        fromConfig.saveConfig(false);
        toConfig.saveConfig(false);
        // Only the two accounts trade places. Rows between them are not shifted, and
        // notifyItemMoved reports the move in adapter coordinates again.
        Collections.swap(accountIds, from, to);
        notifyItemMoved(from + 2, to + 2);
    }

    @Override
    public int getItemCount() {
        // The two fixed rows, then the item rows, plus the account block when it is shown. For
        // example, 5 items and 2 accounts below the limit give 5 + 2 + 4 = 11 rows.
        int count = items.size() + 2;
        if (accountsShown) {
            count += getAccountRowCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the profile header. Position 1 gets type 1, which onCreateViewHolder
        // handles through its default case.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            position -= 2;
            // Inside the account block, account rows come first, then add-account (5) if there is
            // room, then a divider (2). At the account limit, the divider follows the last account
            // directly.
            if (accountsShown) {
                if (position < accountIds.size()) {
                    return 4;
                }
                // For example, with 2 accounts below the limit, relative index 2 is add-account
                // and 3 is the divider. At the limit, index 2 would be the divider.
                if (accountIds.size() < UserConfig.MAX_ACCOUNT_COUNT) {
                    if (position == accountIds.size()) {
                        return 5;
                    } else if (position == accountIds.size() + 1) {
                        return 2;
                    }
                } else if (position == accountIds.size()) {
                    return 2;
                }
                // Reaching this point means the position lies past the account block, so removing
                // its size gives an index into items.
                position -= getAccountRowCount();
            }

            // Null entries, and indexes outside items, fall through to the divider type 2.
            if (position >= 0 && position < items.size() && items.get(position) != null) {

                if (items.get(position) instanceof MenuItem) {
                    return 3;
                } else if (items.get(position) instanceof VersionItem) {
                    return 11;
                } else if (items.get(position) instanceof ProxyItem) {
                    return 10;
                } else {
                    return 50;
                }

            } else {
                return 2;
            }
        }
    }

    /**
     * Every full refresh rebuilds accounts and items first, so callers need not rebuild
     * separately. RecyclerView.Adapter's own notifyDataSetChanged is final, hence the name.
     */
    public void refreshItems() {
        rebuildItems();
        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types 1, 2, 5, 11 and 50 receive no binding. Their content is either fixed or set when
        // the view is created.
        switch (holder.getItemViewType()) {
            case 3: {
                g1_2 menuCell = (g1_2) holder.itemView;
                // Applies the same offsets as getMenuItemId to reach the MenuItem index. Only type
                // 3 rows arrive here, so the entry is a MenuItem.
                position -= 2;
                if (accountsShown) {
                    position -= getAccountRowCount();
                }
                ((MenuItem) items.get(position)).bind(menuCell);
                menuCell.setPadding(0, 0, 0, 0);
                break;
            }
            case 10: {
                ProxyCell menuCell = (ProxyCell) holder.itemView;
                menuCell.setData(LocaleController.getString("Proxy", R.string.Proxy), R.drawable.proxy_on, RemoteConfig.isEnabled(RemoteConfig.Flag.use_vpn_inter));
                break;
            }
            case 4: {
                o1_2 drawerAccountCell = (o1_2) holder.itemView;
                // Account row k is at adapter position k + 2, so subtracting 2 gives the index in
                // accountIds.
                drawerAccountCell.setAccount(accountIds.get(position - 2));
                break;
            }
            // The header shows the selected account's own user, together with the current
            // accountsShown state for its arrow.
            case 0: {
                org.telegram.ui.Cells.n1_2 drawerProfileCell = (org.telegram.ui.Cells.n1_2) holder.itemView;
                drawerProfileCell.u(MessagesController.getInstance(UserConfig.selectedAccount).getUser(UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId()), accountsShown);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                // An anonymous subclass overrides the cell's s() callback so header clicks go to
                // whatever listener is set at click time, not at creation time.
                userCell = new org.telegram.ui.Cells.n1_2(context, drawerLayout) {
                    @Override
                    protected void s() {
                        if (headerClickListener != null) {
                            headerClickListener.onClick(this);
                        }
                    }
                };
                // The new cell replaces any earlier one in userCell, so setAccountsShown updates
                // the most recently created header.
                view = userCell;

                break;
            case 2: {

                view = new e1_2(context);

                break;
            }

            case 3: {
                view = new g1_2(context);

                break;
            }
            case 10: {
                view = new ProxyCell(context);
                break;
            }

            case 4: {
                view = new o1_2(context);
                break;
            }
            case 5: {
                view = new org.telegram.ui.Cells.h1_2(context);
                break;
            }

            // The version text is computed once here, because onBindViewHolder does not handle
            // type 11.
            case 11: {
                s5_2 cell = new s5_2(context, 10);
                cell.getTextView().setGravity(Gravity.CENTER);
                cell.getTextView().setTextColor(Theme.getColor("chats_menuItemText"));
                cell.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                cell.getTextView().setMovementMethod(null);
                String text = "";
                try {
                    PackageInfo pInfo = ApplicationLoader.applicationContext.getPackageManager().getPackageInfo(ApplicationLoader.applicationContext.getPackageName(), 0);
                    // The last digit of versionCode picks the ABI label. For example, versionCode
                    // 2345 ends in 5 and gives "arm64-v8a", while 0 or 9 lists the device's own
                    // ABIs as "universal".
                    switch (pInfo.versionCode % 10) {
                        case 1:
                        case 3:
                            text = "arm-v7a";
                            break;
                        case 2:
                        case 4:
                            text = "x86";
                            break;
                        case 5:
                        case 7:
                            text = "arm64-v8a";
                            break;
                        case 6:
                        case 8:
                            text = "x86_64";
                            break;
                        case 0:
                        case 9:
                            text = "universal " + Build.CPU_ABI + " " + Build.CPU_ABI2;
                            break;
                    }
                    // The string is formatted with Locale.US, so the version code always uses
                    // Western digits, for example "v1.2 (2345) arm64-v8a".
                    cell.setText(LocaleController.formatString("TelegramVersion", R.string.TelegramVersion, String.format(Locale.US, "v%s (%d) %s", pInfo.versionName, pInfo.versionCode, text)));
                } catch (Exception e) {
                    FileLog.e(e);
                }

                cell.getTextView().setPadding(0, AndroidUtilities.dp(14), 0, AndroidUtilities.dp(14));

                view = cell;
                break;
            }

            // Covers type 1 and type 50, both shown as a q1_2 cell created with an 8dp argument.
            default:
                view = new q1_2(context, AndroidUtilities.dp(8));
                break;
        }
        // Every row spans the full width and wraps its own height, whatever cell type was created.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RecyclerListView.ViewHolder(view);
    }

}
