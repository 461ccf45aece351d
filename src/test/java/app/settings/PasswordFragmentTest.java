package app.settings;

import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xchattellx.org.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.LaunchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordFragmentTest {

    private LaunchActivity activity;
    private LinearLayout form;

    @Before
    public void openScreen() {
        activity = Robolectric.setupActivity(LaunchActivity.class);
        PasswordFragment screen = new PasswordFragment();
        activity.presentFragment(screen);
        assertEquals(activity.getString(R.string.PasswordManager), screen.getActionBar().getTitle().toString());
        // The form is the first child of the screen's root frame.
        form = (LinearLayout) ((FrameLayout) screen.getFragmentView()).getChildAt(0);
    }

    /** Fills the two fields (children 1 and 3 of the form) and taps Save (child 4). */
    private void save(String password, String repeat) {
        ((EditText) form.getChildAt(1)).setText(password);
        ((EditText) form.getChildAt(3)).setText(repeat);
        form.getChildAt(4).performClick();
    }

    private String savedPassword() {
        // The password is stored as typed under "lockApp" in "plusconfig"; null means none was
        // saved.
        return ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", 0).getString("lockApp", null);
    }

    @Test
    public void equalEntriesOfSevenCharactersAreSavedAndCloseTheScreen() {
        Button button = (Button) form.getChildAt(4);
        assertEquals(activity.getString(R.string.Save), button.getText().toString());
        // The Save button is filled with the action bar colour of the current theme.
        assertEquals(Theme.getColor("actionBarDefault"), ((ColorDrawable) button.getBackground()).getColor());

        // Seven characters is the shortest accepted length; six is refused below.
        save("1234567", "1234567");
        assertEquals("1234567", savedPassword());
        assertTrue(activity.actionBarLayout.fragmentsStack.isEmpty());
    }

    @Test
    public void mismatchEmptyAndShortEntriesAreRefusedWithTheirMessage() {
        // Each refusal shows its own message: differing entries, empty fields, then too short.
        save("1234567", "1234568");
        assertEquals(activity.getString(R.string.NoMatch), ShadowToast.getTextOfLatestToast());
        save("", "");
        assertEquals(activity.getString(R.string.PLeaseFill), ShadowToast.getTextOfLatestToast());
        save("123456", "123456");
        assertEquals(activity.getString(R.string.EnterAt), ShadowToast.getTextOfLatestToast());

        // No attempt saved anything, and the screen stayed open.
        assertNull(savedPassword());
        assertEquals(1, activity.actionBarLayout.fragmentsStack.size());
    }
}
