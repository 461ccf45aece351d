package org.telegram.ui.tools.activty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xchattellx.org.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.ui.LaunchActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackupSettingsActivityTest {

    private LaunchActivity activity;
    private BackupSettingsActivity screen;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(LaunchActivity.class);
        prefs = activity.getSharedPreferences("plusconfig", 0);
    }

    private File backup(String name, String content) throws Exception {
        // Files go straight into the folder the screen lists.
        return Files.write(new File(BackupSettingsActivity.getBackupFolder(), name).toPath(), content.getBytes()).toFile();
    }

    private void open() {
        screen = new BackupSettingsActivity();
        activity.presentFragment(screen);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<TextView> rows() {
        // Each row is a text view in the first child of the screen's root.
        ViewGroup list = (ViewGroup) ((ViewGroup) screen.getFragmentView()).getChildAt(0);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((TextView) list.getChildAt(i));
        }
        return rows;
    }

    private AlertDialog tap(String name) {
        // get() throws if no row has exactly this name.
        rows().stream().filter(row -> row.getText().toString().equals(name)).findFirst().get().performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs anything the restore posts before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void xmlBackupIsListedAndRestoredIntoPlusconfig() throws Exception {
        // A SharedPreferences file with each value type; 12345678901 exceeds int range, so time
        // must come back as a long.
        backup("settings.2026-12-13.xml", "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "<boolean name=\"show_date_drawer\" value=\"true\" />\n<string name=\"_menu\">[]</string>\n"
                + "<int name=\"size\" value=\"17\" /><long name=\"time\" value=\"12345678901\" />\n"
                + "<float name=\"scale\" value=\"1.5\" />\n</map>\n");
        backup("notes.txt", "not a backup");
        backup("favourites.db", "db");
        open();
        // Only .xml and .db files are listed, so notes.txt is left out.
        assertEquals(2, rows().size());
        assertEquals("favourites.db", rows().get(0).getText().toString());

        View before = screen.getFragmentView();
        confirm(tap("settings.2026-12-13.xml"));
        assertTrue(prefs.getBoolean("show_date_drawer", false));
        assertEquals("[]", prefs.getString("_menu", null));
        assertEquals(17, prefs.getInt("size", 0));
        assertEquals(12345678901L, prefs.getLong("time", 0));
        assertEquals(1.5f, prefs.getFloat("scale", 0), 0);
        assertEquals(activity.getString(R.string.RestoreDone, "settings.2026-12-13.xml"), ShadowToast.getTextOfLatestToast());
        // An XML restore rebuilds the screen and starts no restart.
        assertNotSame(before, screen.getFragmentView());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void dbBackupReplacesFavouritesAndRestartsButUnreadableFilesChangeNothing() throws Exception {
        prefs.edit().putString("kept", "yes").commit();
        File db = activity.getDatabasePath("favourites");
        db.getParentFile().mkdirs();
        Files.write(db.toPath(), "old".getBytes());
        // "big" is not a number, so this file fails to restore.
        backup("broken.xml", "<map><int name=\"size\" value=\"big\" /></map>");
        File gone = backup("gone.db", "lost");
        backup("fav.db", "restored");
        open();

        confirm(tap("broken.xml"));
        AlertDialog dialog = tap("gone.db");
        // The file vanishes between the tap and the confirm.
        assertTrue(gone.delete());
        confirm(dialog);
        // Neither failure changes preferences or the database, nor shows a toast.
        assertEquals("yes", prefs.getString("kept", null));
        assertEquals("old", new String(Files.readAllBytes(db.toPath())));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        confirm(tap("fav.db"));
        // A .db backup overwrites the favourites database, then LaunchActivity is started in a new
        // task.
        assertEquals("restored", new String(Files.readAllBytes(db.toPath())));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
