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

/**
 * Full-screen activity that acts on a push payload by its "type" extra, then ends the process.
 */
public class PushResult extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The launch intent goes through the same path as later intents, so both are handled
        // alike.
        onNewIntent(getIntent());

    }

    @Override
    public void onNewIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // Without a "type" key nothing happens and the activity stays open.
        if (extras.containsKey("type")) {
            String string = extras.getString("type");
            if (string.equals("link")) {
                String string2 = extras.getString("link");
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(string2));
                intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing component and selector leaves the browsable VIEW intent to be resolved
                // by the system.
                intent2.setComponent(null);
                intent2.setSelector(null);
                startActivity(intent2);
            } else if (string.equals("bazar")) {
                String str = extras.getString("link");
                StoreLinkLauncher.openBazaar(str, this);
            } else if (string.equals("google_play")) {
                String string2 = extras.getString("link");
                Intent intent2 = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + string2));
                // Started from the application context, which needs NEW_TASK.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The store app is targeted only when installed; otherwise any handler of the URL
                // may open it.
                if (PackageChecker.isPackageInstalled("com.android.vending",
                        ApplicationLoader.applicationContext.getPackageManager())) {
                    intent2.setPackage("com.android.vending");
                }
                ApplicationLoader.applicationContext.startActivity(intent2);
            } else if (string.equals("instagram")) {
                String str = extras.getString("link");
                StoreLinkLauncher.openInstagram(str, this);
            } else if (string.equals("open_app")) {
                Intent intent2 = new Intent(this, LaunchActivity.class);
                startActivity(intent2);
            } else {
                // An unknown type returns before finish, so the activity stays open.
                return;
            }
            finish();
            // Every handled type ends the whole process, not only this activity.
            System.exit(0);
        }
    }
}
