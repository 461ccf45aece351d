package org.telegram.ui.tools.activty;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.xchattellx.org.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.LaunchActivity;

import settings.FontFamilyManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FontFamilyFragmentTest {

    /**
     * Presents the bold slot's font screen, checks its title and its 17 rows, and returns the list
     * once its rows are laid out.
     */
    private static RecyclerView open(LaunchActivity activity) {
        FontFamilyFragment screen = new FontFamilyFragment(FontFamilyFragment.FontFamily.BOLD);
        assertTrue(activity.presentFragment(screen));
        assertEquals(activity.getString(R.string.SuperSettingsFontFamilyBold), screen.getActionBar().getTitle().toString());
        RecyclerView list = (RecyclerView) ((FrameLayout) screen.getFragmentView()).getChildAt(0);
        assertEquals(17, list.getAdapter().getItemCount());
        // Runs the posted layout pass; until then findViewByPosition finds no rows.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static FontFamilyFragment.FontPreviewCell row(RecyclerView list, int position) {
        return (FontFamilyFragment.FontPreviewCell) list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * The cell's child at index 3 counts as its check mark; visible means this row is the chosen
     * font.
     */
    private static boolean checked(FontFamilyFragment.FontPreviewCell cell) {
        return cell.getChildAt(3).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tappingAFontSavesItForTheSlotAndChecksItWhenOpenedAgain() {
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        RecyclerView list = open(activity);
        // Before any choice the first row is checked for the bold slot.
        assertTrue(checked(row(list, 0)));
        assertFalse(checked(row(list, 2)));
        String path = "fonts/custom/ravan-sans-2.ttf";
        Typeface before = AndroidUtilities.getTypeface(path);

        // Tapping saves the path for the bold slot only, loads a new typeface for it and closes
        // the screen.
        row(list, 2).performClick();
        assertEquals(path, FontFamilyManager.getFontPath(FontFamilyManager.FontFamily.FontFamilyBold));
        assertEquals("default", FontFamilyManager.getFontPath(FontFamilyManager.FontFamily.FontFamilyNormal));
        // The cached typeface must be a new object after the tap, not the one loaded before it.
        assertNotSame(before, AndroidUtilities.typefaceCache.get(path));
        assertTrue(activity.actionBarLayout.fragmentsStack.isEmpty());

        // A fresh screen has to read the saved choice back and move the check mark to it.
        list = open(activity);
        assertTrue(checked(row(list, 2)));
        assertFalse(checked(row(list, 0)));
        assertEquals(row(list, 2).getFont().name, FontFamilyFragment.getFontTitle(path));
        // A path that matches no listed font gets the default title.
        assertEquals(activity.getString(R.string.SuperFontDefault), FontFamilyFragment.getFontTitle("fonts/none.ttf"));
    }
}
