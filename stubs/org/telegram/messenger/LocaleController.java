// Stand-in for the messenger base: texts from the app's string resources, the app's language and its layout direction.
package org.telegram.messenger;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class LocaleController {

    public static boolean isRTL = false;

    /**
     * A resource id of 0 (an unknown name from getIdentifier) is looked up by the key instead.
     */
    public static String getString(String key, int res) {
        Context context = ApplicationLoader.applicationContext;
        if (res == 0) {
            res = context.getResources().getIdentifier(key, "string", context.getPackageName());
        }
        return res != 0 ? context.getString(res) : "LOC_ERR:" + key;
    }

    public static String formatString(String key, int res, Object... args) {
        return String.format(getString(key, res), args);
    }

    /** Saves the language with this code as the app's and switches the app to it. */
    public static void applyLanguage(String code) {
        MessagesController.getGlobalMainSettings().edit().putString("language", code).commit();
        setLocale(new Locale(code));
    }

    /** At the app's start: the saved language, else the system's. */
    public static void loadSavedLanguage() {
        String code = MessagesController.getGlobalMainSettings().getString("language", null);
        setLocale(code != null ? new Locale(code) : Locale.getDefault());
    }

    private static void setLocale(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = ApplicationLoader.applicationContext.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        isRTL = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }
}
