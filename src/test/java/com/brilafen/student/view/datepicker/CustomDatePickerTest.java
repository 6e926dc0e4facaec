/*
 * Shows CustomDatePicker dialogs under a pinned Asia/Shanghai zone and reads each NumberPicker
 * wheel, found by its tag in the latest dialog, for its minimum, maximum and value. The first test
 * uses the constructor with numeric bounds and a Callback. It checks that start times before,
 * inside and after the bounds open clamped and that confirming reports the expected timestamp. The
 * second uses text bounds with a ResultHandler and hides the time wheels. confirm clicks the
 * dialog's 确定 text and requires the dialog to close.
 */
package com.brilafen.student.view.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * The wheels offer only dates between the bounds, and the picked time is kept inside them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomDatePickerTest {

    private TimeZone saved;
    private Activity activity;
    /**
     * A one-element array lets the anonymous Callback write the picked time; -1 marks that nothing
     * was picked yet.
     */
    private final long[] picked = {-1};

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // A plain Activity built by Robolectric hosts the dialogs, and the Config runs it under
        // the base Application class.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    private static int[] range(String tag) {
        // Wheels are looked up by view tag in the most recent dialog, so each read applies to the
        // picker shown last.
        NumberPicker picker = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag);
        return new int[]{picker.getMinValue(), picker.getMaxValue(), picker.getValue()};
    }

    private static void assertRange(String tag, int min, int max, int value) {
        int[] range = range(tag);
        assertEquals(tag + " min", min, range[0]);
        assertEquals(tag + " max", max, range[1]);
        assertEquals(tag + " value", value, range[2]);
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The first view carrying the confirm text is clicked, and the dialog must be closed
        // afterward.
        found.get(0).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void keepsEveryWheelInsideTheBounds() {
        long begin = DateFormatUtils.str2Long("2020-03-15 10:30", true);
        long end = DateFormatUtils.str2Long("2021-02-10 18:45", true);
        CustomDatePicker picker = new CustomDatePicker(activity, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                picked[0] = timestamp;
            }
        }, begin, end);

        // Before the begin: moved to it; months and days start where the bounds start.
        picker.show("2019-01-01 08:00");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Clamped to the begin, each wheel starts at the begin's part and its value sits there,
        // while the year wheel spans both bound years.
        assertRange("year", 2020, 2021, 2020);
        assertRange("month", 3, 12, 3);
        // The day wheel runs to 31 because the begin's month has 31 days.
        assertRange("day", 15, 31, 15);
        assertRange("hour", 10, 23, 10);
        assertRange("minute", 30, 59, 30);
        confirm();
        // Confirming the clamped view reports begin unchanged, in the same units that str2Long
        // returns.
        assertEquals(begin, picked[0]);

        // Inside: the end year offers January and February, February up to the 10th.
        picker.show("2021-02-05 12:00");
        // In the end year the month wheel stops at the end's month, and within that month the day
        // wheel stops at the end's day.
        assertRange("month", 1, 2, 2);
        assertRange("day", 1, 10, 5);
        // Hours span the whole day because this day is neither the begin's day nor the end's day.
        assertRange("hour", 0, 23, 12);
        confirm();
        assertEquals(DateFormatUtils.str2Long("2021-02-05 12:00", true), picked[0]);

        // After the end: moved back to it.
        picker.show("2021-02-10 20:00");
        // On the end's day the hour and minute wheels stop at the end's hour and minute, and the
        // later start is pulled back to them.
        assertRange("hour", 0, 18, 18);
        assertRange("minute", 0, 45, 45);
        confirm();
        assertEquals(end, picked[0]);
    }

    @Test
    public void picksWholeDaysWhenTheTimeIsHidden() {
        final String[] handled = {null};
        CustomDatePicker picker = new CustomDatePicker(activity, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                handled[0] = time;
            }
        }, "2000-01-01 00:00", "2020-06-30 09:15");
        // Hiding the time before show lets a date with no time be shown, with hours and minutes
        // reported as 00:00.
        picker.showSpecificTime(false);

        picker.show("2012-06-15");
        // The hour wheel is GONE, so it takes no space in the dialog.
        assertEquals(View.GONE, ((View) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("hour")).getVisibility());
        confirm();
        // The handled text keeps its HH:mm part, set to zero.
        assertEquals("2012-06-15 00:00", handled[0]);

        // Text that is no date opens at the end day.
        picker.show("");
        // Text that does not parse opens at the end bound's day, so the month and day wheels top
        // out at the end's month and day.
        assertRange("year", 2000, 2020, 2020);
        assertRange("month", 1, 6, 6);
        assertRange("day", 1, 30, 30);
        confirm();
        // The end's time of day is dropped because the time is hidden, leaving midnight of that
        // day.
        assertEquals("2020-06-30 00:00", handled[0]);
    }
}
