// Stand-in for the messenger base: the launcher; it presents screens in its ActionBarLayout and holds the side menu.
package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.DrawerLayoutContainer;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ji0;

import app.drawer.DrawerMenuAdapter;
import app.settings.LocalDateFragment;

public class LaunchActivity extends Activity {

    public static LaunchActivity instance;

    public ActionBarLayout actionBarLayout;
    public DrawerLayoutContainer drawerLayoutContainer;
    public RecyclerListView sideMenu;
    private DrawerMenuAdapter drawerLayoutAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        drawerLayoutContainer = new DrawerLayoutContainer(this);
        actionBarLayout = new ActionBarLayout(this);
        drawerLayoutContainer.addView(actionBarLayout);
        sideMenu = new RecyclerListView(this);
        sideMenu.setLayoutManager(new LinearLayoutManager(this));
        drawerLayoutAdapter = new DrawerMenuAdapter(this, new ji0(), drawerLayoutContainer);
        drawerLayoutAdapter.setHeaderClickListener(v -> drawerLayoutAdapter.setAccountsShown(!drawerLayoutAdapter.isAccountsShown(), true));
        sideMenu.setAdapter(drawerLayoutAdapter);
        sideMenu.setOnItemClickListener((view, position) -> {
            int id = drawerLayoutAdapter.getMenuItemId(position);
            // Only id 33 opens a screen in this stub; the real launcher acts on its other menu
            // items too.
            if (id == 33) {
                presentFragment(new LocalDateFragment());
            }
        });
        drawerLayoutContainer.setDrawerLayout(sideMenu);
        setContentView(drawerLayoutContainer);
    }

    public boolean presentFragment(BaseFragment fragment) {
        drawerLayoutContainer.closeDrawer();
        return actionBarLayout.presentFragment(fragment);
    }

    public void refreshViews() {
        drawerLayoutAdapter.refreshItems();
    }

    @Override
    public void onBackPressed() {
        if (!actionBarLayout.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
