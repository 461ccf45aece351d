package app.settings;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xchattellx.org.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.telegram.ui.LaunchActivity;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import app.utils.PersianDateHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocalDateFragmentTest {

    /** Today's Persian month and day from the Gregorian dates of Nowruz (1 Farvardin). */
    private static int[] persianMonthAndDay() {
        LocalDate today = LocalDate.now();
        LocalDate[] nowruz = {LocalDate.of(2025, 3, 21), LocalDate.of(2026, 3, 21), LocalDate.of(2027, 3, 21),
                LocalDate.of(2028, 3, 20), LocalDate.of(2029, 3, 20), LocalDate.of(2030, 3, 21)};
        LocalDate start = nowruz[0];
        for (LocalDate d : nowruz) {
            if (!d.isAfter(today)) {
                start = d;
            }
        }
        int days = (int) ChronoUnit.DAYS.between(start, today);
        return days < 186 ? new int[]{days / 31 + 1, days % 31 + 1} : new int[]{(days - 186) / 30 + 7, (days - 186) % 30 + 1};
    }

    @Test
    public void showsTodaysDateAndEventsAndCopiesThem() throws Exception {
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        LocalDateFragment screen = new LocalDateFragment();
        activity.presentFragment(screen);
        assertEquals(activity.getString(R.string.LocalDate), screen.getActionBar().getTitle().toString());

        int[] today = persianMonthAndDay();
        StringBuilder events = new StringBuilder();
        boolean holiday = false;
        JsonObject root = JsonParser.parseReader(new InputStreamReader(activity.getResources().openRawResource(R.raw.events), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("PersianCalendar")) {
            JsonObject event = e.getAsJsonObject();
            if (event.get("month").getAsInt() == today[0] && event.get("day").getAsInt() == today[1]) {
                events.append(event.get("title").getAsString()).append("\n");
                holiday |= event.get("holiday").getAsBoolean();
            }
        }
        TextView date = screen.getFragmentView().findViewById(R.id.date);
        TextView des = screen.getFragmentView().findViewById(R.id.des);
        assertEquals(PersianDateHelper.getTodayString(), date.getText().toString());
        StringBuilder day = new StringBuilder();
        for (char c : String.valueOf(today[1]).toCharArray()) {
            day.append((char) ('۰' + c - '0'));
        }
        assertTrue(date.getText().toString().contains(" " + day + " "));
        assertEquals(events.length() == 0 ? "بدون مناسبت" : events.toString(), des.getText().toString());
        if (holiday) {
            assertEquals(Color.parseColor("#F44336"), des.getCurrentTextColor());
        }

        screen.getFragmentView().findViewById(R.id.ly_select_02).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(events.toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(" کپی شد.", ShadowToast.getTextOfLatestToast());
    }
}
