package app.settings;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xchattellx.org.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.ui.LaunchActivity;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageFragmentTest {

    private LaunchActivity activity;

    /** Opens the language screen over the date screen and taps the row at this position. */
    private LanguageFragment tapLanguage(int position) {
        LanguageFragment screen = new LanguageFragment();
        activity.presentFragment(screen);
        assertEquals(activity.getString(R.string.Language), screen.getActionBar().getTitle().toString());
        RecyclerView rc = screen.getFragmentView().findViewById(R.id.rc);
        // Position 0 gives "en" and position 1 "fa", as the tests assert.
        assertEquals(18, rc.getAdapter().getItemCount());
        // Rows are bound only after the main looper runs; earlier,
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        rc.findViewHolderForAdapterPosition(position).itemView.performClick();
        return screen;
    }

    @Test
    public void tappingPersianSavesItSwitchesTheAppToRtlAndClosesTheScreen() {
        activity = Robolectric.setupActivity(LaunchActivity.class);
        LocalDateFragment below = new LocalDateFragment();
        activity.presentFragment(below);
        View belowView = below.getFragmentView();

        tapLanguage(1);

        assertEquals("fa", MessagesController.getGlobalMainSettings().getString("language", null));
        assertEquals("fa", Locale.getDefault().getLanguage());
        assertTrue(LocaleController.isRTL);
        assertEquals(Arrays.asList(below), activity.actionBarLayout.fragmentsStack);
        // The screen beneath gets a new view, so it is redrawn in the new language and direction.
        assertNotSame(belowView, below.getFragmentView());

        // the app starts again: the saved choice is read
        LocaleController.isRTL = false;
        // Both are cleared first, so the checks pass only if onCreate restores them from the saved
        // "language" value.
        Locale.setDefault(Locale.ENGLISH);
        ((ApplicationLoader) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(LocaleController.isRTL);
        assertEquals("fa", Locale.getDefault().getLanguage());
    }

    @Test
    public void aLeftToRightLanguageAfterPersianTurnsRtlOff() {
        activity = Robolectric.setupActivity(LaunchActivity.class);
        // Persian comes first, so the check proves RTL is turned back off.
        tapLanguage(1);
        tapLanguage(0);
        assertFalse(LocaleController.isRTL);
        assertEquals("en", MessagesController.getGlobalMainSettings().getString("language", null));
        // Nothing lay beneath, so closing the screen empties the stack.
        assertTrue(activity.actionBarLayout.fragmentsStack.isEmpty());
    }
}
