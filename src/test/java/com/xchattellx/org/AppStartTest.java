package com.xchattellx.org;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.LaunchActivity;

import app.settings.LocalDateFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherPresentsAScreenWhoseBackButtonClosesIt() {
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        // Starting the activity sets the static instance to it.
        assertSame(activity, LaunchActivity.instance);

        LocalDateFragment screen = new LocalDateFragment();
        assertTrue(activity.presentFragment(screen));
        assertEquals(activity.getString(R.string.LocalDate), screen.getActionBar().getTitle().toString());
        // presentFragment attaches the view at once.
        assertTrue(screen.getFragmentView().isAttachedToWindow());

        // The back button pops the screen and removes its view, leaving nothing in the layout.
        screen.getActionBar().getBackButton().performClick();
        assertTrue(activity.actionBarLayout.fragmentsStack.isEmpty());
        assertEquals(0, activity.actionBarLayout.getChildCount());
    }
}
