// Stand-in for the messenger base: the app's error log.
package org.telegram.messenger;

import android.util.Log;

public class FileLog {

    public static void e(Throwable e) {
        // Logcat only; Telegram's FileLog can also write its log file.
        Log.e("messenger", "error", e);
    }
}
