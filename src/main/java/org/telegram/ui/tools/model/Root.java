package org.telegram.ui.tools.model;

import java.util.List;

/**
 * The calendar events file: each event's Persian month and day, whether it is a holiday, and its
 * title.
 */
public class Root {

    /**
     * No setter or constructor fills this, so the getter returns null until something sets the
     * field directly.
     */
    private List<Event> PersianCalendar;

    public List<Event> getPersianCalendar() {
        return PersianCalendar;
    }

    /**
     * Event has no setters either; month, day and holiday read 0 or false until filled.
     */
    public static class Event {
        private int month;
        private int day;
        private boolean holiday;
        private String title;

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public boolean getHoliday() {
            return holiday;
        }

        public String getTitle() {
            return title;
        }
    }
}
