// Stand-in for the messenger base: a chat screen's root layout, drawn over the chat wallpaper.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ActionBarLayout;

public class ChatContainerView extends FrameLayout {

    protected final ActionBarLayout parentLayout;

    public ChatContainerView(Context context, ActionBarLayout parentLayout) {
        super(context);
        this.parentLayout = parentLayout;
    }

    /** Whether the screen's action bar shows over this view. */
    public boolean isActionBarVisible() {
        return true;
    }

    /** motion makes the wallpaper move with the device; the stand-in keeps it still. */
    public void setBackgroundImage(Drawable bitmap, boolean motion) {
        setBackground(bitmap);
    }

    /** Whether the view reaches under the status bar; it never does here. */
    public void setOccupyStatusBar(boolean value) {
    }
}
