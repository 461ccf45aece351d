// Stand-in for the messenger base: one themable colour of a screen, as its getThemeDescriptions lists them.
package org.telegram.ui.ActionBar;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ThemeDescription {

    public static final int FLAG_BACKGROUND = 1;
    public static final int FLAG_CELLBACKGROUNDCOLOR = 2;
    public static final int FLAG_LISTGLOWCOLOR = 4;
    public static final int FLAG_AB_ITEMSCOLOR = 8;
    public static final int FLAG_AB_TITLECOLOR = 16;
    public static final int FLAG_AB_SELECTORCOLOR = 32;
    public static final int FLAG_AB_SEARCHPLACEHOLDER = 64;
    public static final int FLAG_SELECTOR = 128;
    public static final int FLAG_BACKGROUNDFILTER = 256;

    public final View view;
    public final int flags;
    public final String key;
    public final ThemeDescriptionDelegate delegate;

    public ThemeDescription(View view, int flags, Class[] classes, Paint paint, Drawable[] drawables, ThemeDescriptionDelegate delegate, String key) {
        this(view, flags, classes, null, paint, drawables, delegate, key);
    }

    /**
     * Only view, flags, key and delegate are kept. Classes, fields, paint and drawables are
     * dropped, so nothing gets recoloured by them, unlike in the messenger.
     */
    public ThemeDescription(View view, int flags, Class[] classes, String[] fields, Paint paint, Drawable[] drawables, ThemeDescriptionDelegate delegate, String key) {
        this.view = view;
        this.flags = flags;
        this.key = key;
        this.delegate = delegate;
    }

    public interface ThemeDescriptionDelegate {
        void didSetColor();

        void onAnimationProgress(float progress);
    }
}
