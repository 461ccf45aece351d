package org.telegram.ui.tools.ads;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.telegram.ui.LaunchActivity;

import java.security.Permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushResultTest {

    /**
     * Set by start() so that the tests can check the activity after it ran.
     */
    private PushResult activity;

    /** System.exit throws it while start() runs, instead of ending the test process. */
    private static class ExitTrapped extends SecurityException {
    }

    /** Starts PushResult as Android would; true when it then called System.exit. */
    private boolean start(String type, String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushResult.class).putExtra("link", link);
        if (type != null) {
            intent.putExtra("type", type);
        }
        ActivityController<PushResult> controller = Robolectric.buildActivity(PushResult.class, intent);
        activity = controller.get();
        // Only exit is trapped. On Java 18 and later setSecurityManager throws unless the JVM runs
        // with java.security.manager=allow.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // The empty permission checks let every other check pass, so only checkExit can stop
            // the run.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped();
            }
        });
        try {
            // Creates, starts and resumes the activity; a System.exit inside throws ExitTrapped.
            controller.setup();
            return false;
        } catch (RuntimeException e) {
            // The trap may come wrapped in other exceptions, so the whole cause chain is searched.
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof ExitTrapped) {
                    return true;
                }
            }
            // Any failure other than the exit trap fails the test.
            throw e;
        } finally {
            // Restored in every case, so later tests and the runner can exit again.
            System.setSecurityManager(previous);
        }
    }

    private Intent next() {
        // Takes the next started activity off the queue, or null when none is left.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The push must end the process, finish the activity and start exactly one VIEW intent with
     * this uri and package (null means any app).
     */
    private void assertOpens(String type, String link, String uri, String inPackage) {
        assertTrue(type, start(type, link));
        assertTrue(activity.isFinishing());
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
        assertEquals(inPackage, intent.getPackage());
        assertNull(next());
    }

    @Test
    public void linkOpensTheBrowserThenEndsTheProcess() {
        assertOpens("link", "https://example.org/news", "https://example.org/news", null);
    }

    @Test
    public void storesAndInstagramOpenInTheirAppOnlyWhenInstalled() {
        assertOpens("bazar", "com.example.app", "https://cafebazaar.ir/app/com.example.app", null);
        assertOpens("instagram", "example.page", "https://instagram.com/example.page", null);
        String play = "https://play.google.com/store/apps/details?id=com.example.app";
        assertOpens("google_play", "com.example.app", play, null);
        // With these packages installed the same pushes must target the apps themselves, some with
        // app-only uris.
        for (String app : new String[]{"com.farsitel.bazaar", "com.instagram.android", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        assertOpens("bazar", "com.example.app", "bazaar://details?id=com.example.app", "com.farsitel.bazaar");
        assertOpens("instagram", "example.page", "https://instagram.com/_u/example.page", "com.instagram.android");
        assertOpens("google_play", "com.example.app", play, "com.android.vending");

        // open_app ignores its link and starts the launcher.
        assertTrue(start("open_app", null));
        assertEquals(LaunchActivity.class.getName(), next().getComponent().getClassName());
        // An unknown or missing type neither exits nor finishes, and it starts nothing.
        assertFalse(start("unknown", "x"));
        assertFalse(start(null, "x"));
        assertFalse(activity.isFinishing());
        assertNull(next());
    }
}
