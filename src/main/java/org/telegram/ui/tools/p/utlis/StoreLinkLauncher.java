package org.telegram.ui.tools.p.utlis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import apputils.PackageChecker;

/**
 * Opens a page in the app made for it (the Bazaar store, Instagram), or in the browser when that
 * app is not installed.
 */
public class StoreLinkLauncher {

    private static final String BAZAAR_PACKAGE = "com.farsitel.bazaar";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    /** The Bazaar page of the app with the given package name. */
    public static void openBazaar(String packageName, Activity activity) {
        // The first link is handed to the store app, the second opens in the browser when that app
        // is absent.
        open(activity, BAZAAR_PACKAGE, "bazaar://details?id=" + packageName,
                "https://cafebazaar.ir/app/" + packageName);
    }

    /** The Instagram page of the given user name. */
    public static void openInstagram(String page, Activity activity) {
        open(activity, INSTAGRAM_PACKAGE, "https://instagram.com/_u/" + page,
                "https://instagram.com/" + page);
    }

    private static void open(Activity activity, String appPackage, String appUrl, String webUrl) {
        Intent intent;
        if (PackageChecker.isPackageInstalled(appPackage, activity.getPackageManager())) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            // Pinning the package sends the link to that app even when others could open the same
            // URL.
            intent.setPackage(appPackage);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            // The browsable category limits the fallback to activities that accept links from a
            // browser.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
        }
        activity.startActivity(intent);
    }
}
