/*
 * Pins the default time zone to Asia/Shanghai around each test, since CalendarUtil's results are
 * expected at +08:00. Checks formatting of server seconds, parsing of date text back to seconds,
 * day offsets from today's midnight, and duration and relative-age texts. setUp saves the zone and
 * tearDown restores it, so tests that run later in the same JVM keep their own zone.
 */
package com.brilafen.student.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The date arithmetic behind course times, booking days and the daily first-open check, in the
 * school's time zone.
 */
public class CalendarUtilTest {

    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    /** 2021-03-01 18:30:00 +08:00, a Monday. */
    private static final int MONDAY_EVENING = 1614594600;

    @Test
    public void formatsServerSecondsAndReadsDatesBack() {
        // A null pattern yields the yyyy-MM-dd HH:mm form.
        assertEquals("2021-03-01 18:30", CalendarUtil.format(MONDAY_EVENING, null));
        assertEquals("03月01日 18:30", CalendarUtil.format(MONDAY_EVENING, "MM月dd日 HH:mm"));
        // The int[] overload returns year, month counted from 1, and day of month.
        assertArrayEquals(new int[]{2021, 3, 1}, CalendarUtil.format(MONDAY_EVENING));
        assertEquals("周一", CalendarUtil.dateToWeek(MONDAY_EVENING));
        assertEquals("周一 18:30", CalendarUtil.getWeekHhMm(MONDAY_EVENING));

        // A picked "yyyy-MM-dd HH:mm" becomes the birthday date, which reads back as its midnight.
        String birthday = CalendarUtil.format("2012-06-15 00:00", null);
        assertEquals("2012-06-15", birthday);
        // 1339689600 is that date's midnight at +08:00, so the time part of the picked text plays
        // no part.
        assertEquals(1339689600, CalendarUtil.getModifyUnixTime(birthday));
        // The calendar screen writes months and days without leading zeros.
        assertEquals(MONDAY_EVENING - 18 * 3600 - 30 * 60, CalendarUtil.getModifyUnixTime("2021-3-1"));
        // Empty text yields 0 instead of an exception.
        assertEquals(0, CalendarUtil.getModifyUnixTime(""));
        assertEquals("18:00", CalendarUtil.format("18:00", "HH:mm"));
    }

    @Test
    public void countsDaysFromTodaysMidnight() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // Today's midnight in seconds, built the same way the code under test should, is the base
        // for every day offset.
        int today = (int) (midnight.getTimeInMillis() / 1000);

        assertEquals(today, CalendarUtil.getNowWeeHours());
        assertEquals(today, CalendarUtil.getNextTimeStamp(0));
        assertEquals(today + 86400, CalendarUtil.getNextTimeStamp(1));
        assertEquals(today + 59 * 86400, CalendarUtil.getNextTimeStamp(59));
        for (int day : new int[]{0, 1, 6, 30}) {
            int stamp = CalendarUtil.getNextTimeStamp(day);
            // The day of month and weekday for each offset must agree with formatting that
            // offset's stamp, so an offset of 30 also checks the crossing into the next month.
            assertEquals(CalendarUtil.format(stamp)[2], CalendarUtil.getNextDay(day));
            assertEquals(CalendarUtil.dateToWeek(stamp), CalendarUtil.getNextWeekDay(day));
        }
    }

    @Test
    public void formatsDurationsAndCommentAges() {
        assertEquals("02:05", CalendarUtil.formatMS(125));
        // formatMS keeps counting minutes past 59 instead of rolling into hours: 7500 s is 125
        // min.
        assertEquals("125:00", CalendarUtil.formatMS(7500));
        assertEquals("00:59", CalendarUtil.formatSecond(59));
        // formatSecond adds an hour field once the value reaches an hour, so 3600 s gives
        // 01:00:00.
        assertEquals("01:00:00", CalendarUtil.formatSecond(3600));
        assertEquals("01:02:05", CalendarUtil.formateHMS(3725));

        // Ages are measured from the current second. The extra 5 s keeps each case clear of its
        // unit boundary.
        long now = System.currentTimeMillis() / 1000;
        assertEquals("刚刚", CalendarUtil.timeLToTextShow(now - 30));
        assertEquals("2分钟前", CalendarUtil.timeLToTextShow(now - 150));
        assertEquals("3小时前", CalendarUtil.timeLToTextShow(now - 3 * 3600 - 5));
        assertEquals("2天前", CalendarUtil.timeLToTextShow(now - 2 * 86400 - 5));
        // A time far enough back falls back to a plain date.
        assertEquals("2021-03-01", CalendarUtil.timeLToTextShow(MONDAY_EVENING));
    }
}
