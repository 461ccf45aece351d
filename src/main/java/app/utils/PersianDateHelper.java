package app.utils;

import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.ULocale;

/**
 * Today's date in the Persian (Solar Hijri) calendar.
 */
public class PersianDateHelper {

    /**
     * The calendar keyword makes both Calendar and SimpleDateFormat count in the Persian calendar.
     */
    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");

    /** Weekday, day, month name and year, for example "شنبه ۲۱ آذر ۱۴۰۵". */
    public static String getTodayString() {
        return new SimpleDateFormat("EEEE d MMMM y", PERSIAN).format(Calendar.getInstance(PERSIAN).getTime());
    }

    public static String getDayString() {
        // String.valueOf gives ASCII digits, unlike the localized digits of getTodayString.
        return String.valueOf(Calendar.getInstance(PERSIAN).get(Calendar.DAY_OF_MONTH));
    }

    /** The month from 1 (Farvardin) to 12 (Esfand). */
    public static String getMonthString() {
        // Calendar months start at 0, hence + 1: Esfand is 11, shown as 12.
        return String.valueOf(Calendar.getInstance(PERSIAN).get(Calendar.MONTH) + 1);
    }
}
