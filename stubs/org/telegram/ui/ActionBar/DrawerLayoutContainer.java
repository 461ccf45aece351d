// Stand-in for the messenger base: the main layout with the side menu over its left edge.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

public class DrawerLayoutContainer extends FrameLayout {

    private View drawerLayout;

    public DrawerLayoutContainer(Context context) {
        super(context);
    }

    public void setDrawerLayout(View layout) {
        drawerLayout = layout;
        drawerLayout.setBackgroundColor(Color.WHITE);
        addView(drawerLayout, new LayoutParams(AndroidUtilities.dp(280), LayoutParams.MATCH_PARENT, Gravity.LEFT));
    }

    public void openDrawer() {
        drawerLayout.setVisibility(VISIBLE);
    }

    public void closeDrawer() {
        drawerLayout.setVisibility(GONE);
    }

    public boolean isDrawerOpened() {
        return drawerLayout.getVisibility() == VISIBLE;
    }
}
