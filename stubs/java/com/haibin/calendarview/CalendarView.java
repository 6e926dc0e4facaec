// Stand-in for CalendarView's (com.haibin.calendarview) CalendarView, which is not served: a month
// grid (weeks from Sunday) with a week-day header. A tap selects a day, a horizontal fling turns to
// the next or previous month (selecting its 1st, or today in the current month), days in the scheme
// map get a dot. The listeners hear of selections, months and years as the library tells them, and
// setting the select listener tells it the day already selected (today at first).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /** A day outside the years the view shows (1971 to 2055) was picked. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int THEME_COLOR = Color.rgb(255, 44, 109);
    private static final int TEXT_COLOR = Color.rgb(51, 51, 51);
    private static final int OTHER_MONTH_COLOR = Color.rgb(204, 204, 204);

    private int mYear;
    private int mMonth;
    private Calendar mSelected;
    private final Calendar mToday;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearListener;
    private OnMonthChangeListener mMonthListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestures;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // The attributes go only to View. The CalendarView library reads its colours, year range,
        // week start and month views from the XML attributes, but this stub ignores them and
        // always uses the fixed values above.
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mYear = mToday.getYear();
        mMonth = mToday.getMonth();
        mSelected = mToday;
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar calendar = dayAt(e.getX(), e.getY());
                if (calendar != null) {
                    select(calendar, true);
                }
                return calendar != null;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int year = mYear;
                int month = mMonth + (velocityX < 0 ? 1 : -1);
                if (month > 12) {
                    month = 1;
                    year++;
                } else if (month < 1) {
                    month = 12;
                    year--;
                }
                if (year < MIN_YEAR || year > MAX_YEAR) {
                    return false;
                }
                boolean current = year == mToday.getYear() && month == mToday.getMonth();
                select(current ? mToday : day(year, month, 1), false);
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
        if (listener != null && inRange(mSelected)) {
            listener.onCalendarSelect(mSelected, false);
        }
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    /** Days to mark with a dot, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            mSchemes.putAll(schemes);
        }
        invalidate();
    }

    /** Shows the day's month and selects the day (month counted from 1). */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // smoothScroll is ignored, so the month changes at once. The library animates the scroll
        // when smoothScroll is true.
        select(day(year, month, day), false);
    }

    /**
     * Returns the year of the month on show, not today's year as the library's getCurYear does.
     * getCurMonth below differs in the same way.
     */
    public int getCurYear() {
        return mYear;
    }

    public int getCurMonth() {
        return mMonth;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    private void select(Calendar calendar, boolean isClick) {
        if (!inRange(calendar)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mSelected = calendar;
        showMonth(calendar.getYear(), calendar.getMonth());
        invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void showMonth(int year, int month) {
        if (year == mYear && month == mMonth) {
            return;
        }
        boolean yearChanged = year != mYear;
        mYear = year;
        mMonth = month;
        if (yearChanged && mYearListener != null) {
            mYearListener.onYearChange(year);
        }
        if (mMonthListener != null) {
            mMonthListener.onMonthChange(year, month);
        }
    }

    private static boolean inRange(Calendar calendar) {
        return calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    private static Calendar day(int year, int month, int day) {
        // Normalised through java.util.Calendar, so a day past the month's end moves on.
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(java.util.Calendar.YEAR));
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    /** The day in a cell of the shown month's grid: 6 weeks, from the Sunday on or before the 1st. */
    private Calendar cellDay(int row, int column) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        return day(mYear, mMonth, 1 + row * 7 + column - offset);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float weekBarHeight() {
        return dp(40f);
    }

    private Calendar dayAt(float x, float y) {
        if (y < weekBarHeight() || getWidth() == 0) {
            return null;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - weekBarHeight()) / ((getHeight() - weekBarHeight()) / 6f));
        if (column < 0 || column > 6 || row < 0 || row > 5) {
            return null;
        }
        return cellDay(row, column);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) dp(7 * 48f) : MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (weekBarHeight() + 6 * dp(56f));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                && MeasureSpec.getSize(heightMeasureSpec) < height) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float barHeight = weekBarHeight();
        float cellHeight = (getHeight() - barHeight) / 6f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setTextSize(dp(12f));
        mPaint.setColor(TEXT_COLOR);
        float centerOffset = (mPaint.ascent() + mPaint.descent()) / 2f;
        for (int column = 0; column < 7; column++) {
            canvas.drawText(WEEK_DAYS[column], cellWidth * (column + 0.5f), barHeight / 2f - centerOffset, mPaint);
        }

        mPaint.setTextSize(dp(16f));
        centerOffset = (mPaint.ascent() + mPaint.descent()) / 2f;
        float radius = Math.min(Math.min(cellWidth, cellHeight) / 2f - dp(4f), dp(22f));
        for (int row = 0; row < 6; row++) {
            for (int column = 0; column < 7; column++) {
                Calendar calendar = cellDay(row, column);
                float cx = cellWidth * (column + 0.5f);
                float cy = barHeight + cellHeight * (row + 0.5f);
                boolean selected = calendar.equals(mSelected);
                if (selected) {
                    mPaint.setColor(THEME_COLOR);
                    canvas.drawCircle(cx, cy, radius, mPaint);
                }
                if (selected) {
                    mPaint.setColor(Color.WHITE);
                } else if (calendar.getMonth() != mMonth) {
                    mPaint.setColor(OTHER_MONTH_COLOR);
                } else if (calendar.equals(mToday)) {
                    mPaint.setColor(THEME_COLOR);
                } else {
                    mPaint.setColor(TEXT_COLOR);
                }
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy - centerOffset, mPaint);
                if (mSchemes.containsKey(calendar.toString())) {
                    mPaint.setColor(selected ? Color.WHITE : THEME_COLOR);
                    canvas.drawCircle(cx, cy + radius - dp(5f), dp(2.5f), mPaint);
                }
            }
        }
    }
}
