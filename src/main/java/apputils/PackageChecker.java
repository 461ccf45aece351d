package apputils;

import android.content.pm.PackageManager;

/**
 * Tells whether an app is installed on the device.
 */
public class PackageChecker {

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 ask for no extra data; only whether the lookup succeeds matters.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name means not installed.
            return false;
        }
    }
}
