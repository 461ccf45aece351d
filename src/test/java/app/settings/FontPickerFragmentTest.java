package app.settings;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xchattellx.org.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.LaunchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FontPickerFragmentTest {

    private static ListView listOf(FontPickerFragment screen) {
        // The list is child 1 of the root frame; moving it breaks this lookup.
        return (ListView) ((FrameLayout) screen.getFragmentView()).getChildAt(1);
    }

    @Test
    public void tappingAFontSavesItsNameAndAssetAndClosesTheScreen() {
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        FontPickerFragment screen = new FontPickerFragment();
        assertTrue(activity.presentFragment(screen));
        assertEquals(activity.getString(R.string.Font), screen.getActionBar().getTitle().toString());
        // Seven fonts are listed.
        assertEquals(7, listOf(screen).getAdapter().getCount());

        // a rebuild of the presented screens makes the list anew, not a second copy of it
        activity.actionBarLayout.rebuildAllFragmentViews(false, false);
        // Fetched again because the rebuild replaces the view tree.
        ListView list = listOf(screen);
        assertEquals(7, list.getAdapter().getCount());

        // The main looper is idled so the list lays out its rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(3);
        String name = ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
        // Row 3 must store both its shown name and the asset asserted below.
        list.performItemClick(row, 3, 3);

        SharedPreferences prefs = activity.getSharedPreferences("plusconfig", 0);
        assertEquals(name, prefs.getString("font_main", null));
        assertEquals("fonts/IRANSansMobile_Bold.ttf", prefs.getString("font_main_asset", null));
        // Choosing a font closes the picker, leaving the stack empty.
        assertTrue(activity.actionBarLayout.fragmentsStack.isEmpty());

        FontPickerFragment again = new FontPickerFragment();
        activity.presentFragment(again);
        // Back also closes the picker without any font being chosen.
        again.getActionBar().getBackButton().performClick();
        assertTrue(activity.actionBarLayout.fragmentsStack.isEmpty());
    }
}
