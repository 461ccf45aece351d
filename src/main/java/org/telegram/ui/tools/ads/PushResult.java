/*
 * Full-screen, title-less activity that acts on the extras of the intent that opens it. A "type"
 * extra chooses between opening a web link, a store page or an Instagram link, or starting the
 * main launcher screen. onCreate sends its own intent through onNewIntent, so the first launch and
 * later deliveries share one path. After any recognised type it finishes and ends the process; an
 * unknown type leaves it open.
 */
package org.telegram.ui.tools.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.tools.p.utlis.StoreLinkLauncher;
import apputils.PackageChecker;

public class PushResult extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        onNewIntent(getIntent());

    }

    @Override
    public void onNewIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // An intent without extras does nothing, and the empty activity stays on screen.
        if (extras == null) {
            return;
        }
        if (extras.containsKey("type")) {
            String type = extras.getString("type");
            if (type.equals("link")) {
                String link = extras.getString("link");
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves an implicit intent, so the system
                // resolves it to whatever browsable handler accepts the link.
                viewIntent.setComponent(null);
                viewIntent.setSelector(null);
                startActivity(viewIntent);
            } else if (type.equals("bazar")) {
                String link = extras.getString("link");
                StoreLinkLauncher.openBazaar(link, this);
            } else if (type.equals("google_play")) {
                String link = extras.getString("link");
                // Here the link extra is a package id appended to the store details URL, for
                // example "x.y" gives a URL ending in "details?id=x.y".
                Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + link));
                // NEW_TASK is required because this intent is started from the application context
                // rather than from the activity.
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent is pinned to the Play Store package only when that package is
                // installed; otherwise any handler for the web URL may open it.
                if (PackageChecker.isPackageInstalled("com.android.vending",
                        ApplicationLoader.applicationContext.getPackageManager())) {
                    viewIntent.setPackage("com.android.vending");
                }
                ApplicationLoader.applicationContext.startActivity(viewIntent);
            } else if (type.equals("instagram")) {
                String link = extras.getString("link");
                StoreLinkLauncher.openInstagram(link, this);
            } else if (type.equals("open_app")) {
                startActivity(new Intent(this, LaunchActivity.class));
            } else {
                // An unrecognised type returns before finish, so the process is not ended.
                return;
            }
            finish();
            System.exit(0);
        }
    }
}
