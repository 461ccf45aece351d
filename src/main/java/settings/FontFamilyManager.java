package settings;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

/**
 * The font chosen for each family slot, kept in the "plusconfig" preferences under the slot's name.
 */
public class FontFamilyManager {

    public enum FontFamily {
        FontFamilyNormal, FontFamilyBold, FontFamilyMono, FontFamilyItalic
    }

    private static SharedPreferences getPreferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Context.MODE_PRIVATE);
    }

    /** The saved asset path, or "default" when the slot has none. */
    public static String getFontPath(FontFamily family) {
        // The key is the enum constant's name, so renaming a constant loses the path saved under
        // it.
        String path = getPreferences().getString(family.name(), null);
        return path != null ? path : "default";
    }

    public static void setFontPath(FontFamily family, String path) {
        // commit() writes to disk before returning, unlike apply().
        getPreferences().edit().putString(family.name(), path).commit();
    }
}
