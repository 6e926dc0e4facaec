package com.brilafen.student.view.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of CustomDatePicker as text: yyyy-MM-dd, or yyyy-MM-dd HH:mm with the time shown.
 */
public class DateFormatUtils {

    static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    static final String DATE_TIME_FORMAT_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Milliseconds to text.
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(isPreciseTime ? DATE_TIME_FORMAT_PATTERN : DATE_FORMAT_PATTERN, Locale.CHINA)
                .format(new Date(timestamp));
    }

    /**
     * Text to milliseconds; 0 for text that is not such a date.
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        if (dateStr == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(isPreciseTime ? DATE_TIME_FORMAT_PATTERN : DATE_FORMAT_PATTERN, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(dateStr.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
