package com.xchattellx.org;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.dz0;
import org.telegram.ui.LaunchActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android starts its launcher, under Robolectric, with one signed-in account and
 * a few side menu flags on; prints the texts on the first screen and saves it as a PNG. Outside
 * surefire's default includes: start it with  mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class RunApp {

    @Test
    public void run() throws Exception {
        dz0 user = new dz0();
        user.a = 1001;
        user.b = "Sara";
        user.c = "Ahmadi";
        // The account and flags are set before the activity is built, so the first screen reads
        // them.
        UserConfig.getInstance(0).setCurrentUser(user);
        // commit() writes synchronously, so the values are in place before launch.
        ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", 0).edit()
                .putBoolean("show_proxy_check", true).putBoolean("show_date_drawer", true)
                .putBoolean("show_contact_drawer", true).putBoolean("show_version_drawer", true).commit();

        // The same action, category and component Android uses to start the launcher entry.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(ApplicationLoader.applicationContext, LaunchActivity.class.getName());
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        // Runs posted work so the views have their final size before drawing.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view, whose size comes from the 360x720 dp qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Set -Dshot.dir to write elsewhere; the file is overwritten on each run.
        File shot = new File(System.getProperty("shot.dir", "target"), "app.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getComponentName().flattenToShortString());
        dump(activity.findViewById(android.R.id.content), "  ");
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // Only text views with non-empty text print their text.
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
