// Stand-in for the messenger base: texts from the app's string resources, and the layout direction.
package org.telegram.messenger;

import android.content.Context;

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
}
