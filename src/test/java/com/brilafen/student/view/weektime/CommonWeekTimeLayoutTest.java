/*
 * Checks under Robolectric that CommonWeekTimeLayout builds a period text and a row of seven day
 * cells, and that setCoursePeriod and setCourseWeekDay fill them. The helpers reach children by
 * position: child 0 of the layout is the period text, child 1 the row of cells, and in each cell
 * child 0 is the day name and child 1 the start times. The test pins the default time zone and
 * restores it in finally. It feeds three week-day strings in turn to one layout, so each later
 * assertion also checks that the earlier course's marks were cleared.
 */
package com.brilafen.student.view.weektime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilafen.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

/**
 * A course's time_section marks its week days with their start times; a recycled row keeps
 * nothing of the course before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonWeekTimeLayoutTest {

    /** Cells run Monday (0) to Sunday (6). */
    private static LinearLayout cell(CommonWeekTimeLayout layout, int index) {
        return (LinearLayout) ((LinearLayout) layout.getChildAt(1)).getChildAt(index);
    }

    private static String time(CommonWeekTimeLayout layout, int index) {
        // Child 1 of a cell holds its start times, joined by newlines when a day has several.
        return ((TextView) cell(layout, index).getChildAt(1)).getText().toString();
    }

    @Test
    public void buildsTheWeekFromTheTimeSection() {
        TimeZone saved = TimeZone.getDefault();
        // The period text depends on the default zone; pinning it makes the seconds below fall on
        // the asserted dates on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            String[] weekNames = app.getResources().getStringArray(R.array.chinese_week_string_array);
            CommonWeekTimeLayout layout = new CommonWeekTimeLayout(app);
            LinearLayout week = (LinearLayout) layout.getChildAt(1);
            assertEquals(7, week.getChildCount());
            // Cells 0 to 5 take array entries 1 to 6, while cell 6 (Sunday) takes entry 0, so the
            // array's order is one off from the cells'.
            for (int i = 0; i < 6; i++) {
                assertEquals(weekNames[i + 1], ((TextView) cell(layout, i).getChildAt(0)).getText().toString());
            }
            assertEquals(weekNames[0], ((TextView) cell(layout, 6).getChildAt(0)).getText().toString());

            // 2021-03-01 .. 2021-06-30 (+08:00)
            layout.setCoursePeriod(1614528000, 1624982400);
            assertEquals("2021.03.01-2021.06.30", ((TextView) layout.getChildAt(0)).getText().toString());

            // week_day 1 lands in cell 0 and 7 in cell 6. The two day-3 entries join in one cell,
            // an entry without end_time still shows its start, and week_day 99 matches no cell.
            layout.setCourseWeekDay("[{\"week_day\":1,\"times\":{\"start_time\":\"18:00\",\"end_time\":\"19:00\"}},"
                    + "{\"week_day\":3,\"times\":{\"start_time\":\"09:00\"}},"
                    + "{\"week_day\":3,\"times\":{\"start_time\":\"15:30\"}},"
                    + "{\"week_day\":7,\"times\":{\"start_time\":\"08:00\"}},"
                    + "{\"week_day\":99,\"times\":{\"start_time\":\"10:00\"}}]");
            assertTrue(cell(layout, 0).isSelected());
            assertEquals("18:00", time(layout, 0));
            assertTrue(cell(layout, 2).isSelected());
            assertEquals("09:00\n15:30", time(layout, 2));
            assertTrue(cell(layout, 6).isSelected());
            assertEquals("08:00", time(layout, 6));
            // No entry named day 2, so cell 1 stays unselected with empty text.
            assertFalse(cell(layout, 1).isSelected());
            assertEquals("", time(layout, 1));

            // The next course on the same row; week_day 0 is Sunday too.
            layout.setCourseWeekDay("[{\"week_day\":5,\"times\":{\"start_time\":\"10:00\"}},"
                    + "{\"week_day\":0,\"times\":{\"start_time\":\"11:00\"}}]");
            // Monday and Wednesday were set by the previous call and must now be empty.
            assertFalse(cell(layout, 0).isSelected());
            assertEquals("", time(layout, 2));
            assertEquals("10:00", time(layout, 4));
            assertEquals("11:00", time(layout, 6));

            // Text that is not JSON leaves every cell unselected instead of keeping the last
            // course's days.
            layout.setCourseWeekDay("not json");
            for (int i = 0; i < 7; i++) {
                assertFalse(cell(layout, i).isSelected());
            }
        } finally {
            // Restored even when an assertion fails, so later tests see the machine's own zone.
            TimeZone.setDefault(saved);
        }
    }
}
