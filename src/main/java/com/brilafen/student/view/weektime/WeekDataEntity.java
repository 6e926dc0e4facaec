package com.brilafen.student.view.weektime;

/**
 * One entry of a course's time_section JSON array: the week day it is held on (an index into
 * R.array.chinese_week_string_array) and its times, for example
 * {"week_day":1,"times":{"start_time":"18:00","end_time":"19:00"}}.
 */
public class WeekDataEntity {

    /**
     * An entry without week_day keeps the int default 0, and the week layout shows it as Sunday.
     */
    private int week_day;
    private TimesBean times;

    public int getWeek_day() {
        return week_day;
    }

    public TimesBean getTimes() {
        return times;
    }

    /**
     * Start and end of the lesson, "HH:mm".
     */
    public static class TimesBean {
        /**
         * Either value may be absent; the week layout checks start_time for null.
         */
        private String start_time;
        private String end_time;

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
