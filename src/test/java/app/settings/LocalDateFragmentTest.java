package app.settings;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.widget.TextView;

import com.xchattellx.org.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.ui.LaunchActivity;

import java.time.Instant;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LocalDateFragmentTest {

    @Test
    public void showsTodaysDateAndEventsAndCopiesThem() throws Exception {
        // Android's clock on 1 Farvardin 1406 (Nowruz), 2027-03-21 12:00 UTC.
        SystemClock.setCurrentTimeMillis(Instant.parse("2027-03-21T12:00:00Z").toEpochMilli());
        // The clock is pinned before the activity starts, so the screen reads the fixed date.
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        LocalDateFragment screen = new LocalDateFragment();
        activity.presentFragment(screen);
        assertEquals(activity.getString(R.string.LocalDate), screen.getActionBar().getTitle().toString());

        TextView date = screen.getFragmentView().findViewById(R.id.date);
        TextView des = screen.getFragmentView().findViewById(R.id.des);
        // Weekday, day, month and year, all in Persian digits.
        assertEquals("یکشنبه ۱ فروردین ۱۴۰۶", date.getText().toString());
        // Each event is followed by a newline, and the copied text keeps it.
        String events = "جشن نوروز، آغاز سال نو\n";
        assertEquals(events, des.getText().toString());
        assertEquals(Color.parseColor("#F44336"), des.getCurrentTextColor());

        // This row copies the events text to the clipboard and confirms with a toast.
        screen.getFragmentView().findViewById(R.id.ly_select_02).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(events, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(" کپی شد.", ShadowToast.getTextOfLatestToast());
    }
}
