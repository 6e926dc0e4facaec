package com.brilafen.student.view.weektime;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.R;
import com.brilafen.student.util.CalendarUtil;

import java.util.List;

/**
 * 上课时间: the course period ("2021.03.01-2021.06.30") above a row of seven cells, Monday to
 * Sunday, named from R.array.chinese_week_string_array. A day the course is held on is selected and
 * shows its start time(s) under the day name; the other days show the name only.
 * <p>
 * week_day indexes that array as the rest of the app does: 1 to 6 are Monday to Saturday, and
 * Sunday is 0 or 7 (the array names both 周日).
 */
public class CommonWeekTimeLayout extends LinearLayout {

    private TextView tvPeriod;
    private LinearLayout llWeek;
    /**
     * Always seven cells, although weekNames may hold seven or eight names.
     */
    private static final int DAYS = 7;
    private String[] weekNames;

    public CommonWeekTimeLayout(Context context) {
        this(context, null);
    }

    public CommonWeekTimeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonWeekTimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        weekNames = context.getResources().getStringArray(R.array.chinese_week_string_array);

        tvPeriod = new TextView(context);
        tvPeriod.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvPeriod.setTextColor(getResources().getColor(R.color.primaryBlack));
        addView(tvPeriod, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        llWeek = new LinearLayout(context);
        llWeek.setOrientation(HORIZONTAL);
        LayoutParams weekParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        weekParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        addView(llWeek, weekParams);

        for (int i = 0; i < DAYS; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView tvName = new TextView(context);
            // The modulo keeps the index inside the array even if it holds fewer names than
            // expected.
            tvName.setText(weekNames[weekDayOfCell(i) % weekNames.length]);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvName.setGravity(Gravity.CENTER);
            TextView tvTime = new TextView(context);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvTime.setGravity(Gravity.CENTER);
            cell.addView(tvName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            cell.addView(tvTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            llWeek.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Starts with every day unmarked, so the names show in the normal color before any course
        // is set.
        setCourseWeekDay(null);
    }

    /**
     * Cell 0-5 is Monday-Saturday (week_day 1-6), cell 6 Sunday (week_day 0, or 7 where the array
     * has it).
     */
    private int weekDayOfCell(int cell) {
        // With eight names (周日 at 0 and at 7), cell 6 reads index 7. With seven names it reads
        // index 0.
        return cell < DAYS - 1 ? cell + 1 : (weekNames.length > DAYS ? DAYS : 0);
    }

    private static int cellOfWeekDay(int weekDay) {
        if (weekDay >= 1 && weekDay <= DAYS - 1) {
            return weekDay - 1;
        }
        // week_day 0 and 7 both land in Sunday's cell 6. Any other value, such as -1 or 8, gives
        // -1 and the entry is skipped.
        return weekDay == 0 || weekDay == DAYS ? DAYS - 1 : -1;
    }

    /**
     * 上课周期, from the first to the last lesson (timestamps in seconds).
     */
    public void setCoursePeriod(int startTime, int endTime) {
        tvPeriod.setText(CalendarUtil.format(startTime, "yyyy.MM.dd") + "-" + CalendarUtil.format(endTime, "yyyy.MM.dd"));
    }

    /**
     * 每周上课日: the course's time_section JSON array of WeekDataEntity. Every day is redrawn, so a
     * recycled row keeps nothing of the last course; null, unparsable text or week days outside
     * 0-7 leave the days unmarked.
     */
    public void setCourseWeekDay(String timeSection) {
        List<WeekDataEntity> sections = TextUtils.isEmpty(timeSection) ? null
                : JsonParseUtil.fromJsonArray(timeSection, WeekDataEntity.class);
        // One builder per cell. A cell left null has no lesson that day.
        StringBuilder[] times = new StringBuilder[DAYS];
        if (sections != null) {
            for (WeekDataEntity section : sections) {
                if (section == null) {
                    continue;
                }
                int day = cellOfWeekDay(section.getWeek_day());
                if (day < 0) {
                    continue;
                }
                if (times[day] == null) {
                    times[day] = new StringBuilder();
                } else {
                    // Several entries on the same day stack their start times one per line, for
                    // example "08:00\n14:00".
                    times[day].append('\n');
                }
                String start = section.getTimes() != null ? section.getTimes().getStart_time() : null;
                // An entry without times still marks its day, with an empty line in place of the
                // time.
                times[day].append(start != null ? start : "");
            }
        }
        int checkedColor = getResources().getColor(R.color.colorPrimaryDark);
        int normalColor = getResources().getColor(R.color.primaryGray);
        for (int i = 0; i < DAYS; i++) {
            // Relies on the order built in init: cell i is week day cell i, with the name at child
            // 0 and the time at child 1.
            LinearLayout cell = (LinearLayout) llWeek.getChildAt(i);
            TextView tvName = (TextView) cell.getChildAt(0);
            TextView tvTime = (TextView) cell.getChildAt(1);
            boolean courseDay = times[i] != null;
            cell.setSelected(courseDay);
            tvName.setTextColor(courseDay ? checkedColor : normalColor);
            // Always the checked color. On days without a lesson the text is empty, so the color
            // does not show.
            tvTime.setTextColor(checkedColor);
            tvTime.setText(courseDay ? times[i].toString() : "");
        }
    }
}
