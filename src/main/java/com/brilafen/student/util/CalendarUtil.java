package com.brilafen.student.util;

import android.content.Context;
import android.content.res.Resources;

import com.brilafen.student.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 * <p>
 * Times from the server are unix timestamps in seconds (int); every conversion here uses the
 * device's time zone. Week names come from R.array.chinese_week_string_array (周日 first, then
 * 周一 to 周六, the names the course time sections index with week_day) once getInstance has been
 * called, and from the built-in names before that.
 */
public class CalendarUtil {

    /** 默认的时间格式, used by format(int, null) */
    public static final String DEFAULT_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    /** 默认的日期格式, used by format(String, null), getModifyUnixTime and the birthday fields */
    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";

    /**
     * The list is Sunday first, so DAY_OF_WEEK - Calendar.SUNDAY indexes it directly: MONDAY (2) -
     * 1 = 1 gives 周一.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    /**
     * These are seconds, so DAY is 86400. They are used for durations only; day boundaries go
     * through Calendar.
     */
    private static final long DAY = 24 * HOUR;

    private static CalendarUtil instance;

    private final Context mContext;
    private String[] mWeekNames;

    private CalendarUtil(Context context) {
        // Holding the application context means the singleton keeps no Activity alive. It falls
        // back to the given context when the application context is null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Called once from the Application; later calls return the first instance.
     */
    public static synchronized CalendarUtil getInstance(Context context) {
        if (instance == null) {
            instance = new CalendarUtil(context);
        }
        return instance;
    }

    /**
     * The names are looked up on first use and cached. A missing resource is logged and leaves the
     * built-in names.
     */
    private String[] weekNames() {
        if (mWeekNames == null) {
            String[] names = null;
            try {
                names = mContext.getResources().getStringArray(R.array.chinese_week_string_array);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // Fewer than seven names (Sunday first) keeps the built-in ones.
            mWeekNames = names != null && names.length >= WEEK_NAMES.length ? names : WEEK_NAMES;
        }
        return mWeekNames;
    }

    private static String weekName(Calendar calendar) {
        String[] names = instance != null ? instance.weekNames() : WEEK_NAMES;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the index is 0 to 6.
        return names[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }

    private static Calendar calendarOf(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar;
    }

    /**
     * 今天0点 plus the given number of days, moved by calendar days so a daylight saving change
     * never shifts it off midnight.
     */
    private static Calendar dayStart(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Negative days go back. Month and year roll over, so January 31 plus 1 gives February 1.
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return calendar;
    }

    private static int toSeconds(Calendar calendar) {
        // This converts milliseconds to seconds by truncating division. An int holds at most
        // 2147483647 seconds.
        return (int) (calendar.getTimeInMillis() / 1000L);
    }

    /**
     * 时间戳(秒)转为字符串; a null pattern gives yyyy-MM-dd HH:mm.
     */
    public static String format(int seconds, String pattern) {
        // SimpleDateFormat keeps mutable state, so each call builds its own instead of sharing a
        // static one.
        SimpleDateFormat format = new SimpleDateFormat(pattern != null ? pattern : DEFAULT_TIME_PATTERN, Locale.CHINA);
        // 1000L forces long arithmetic. seconds * 1000 in int would overflow above 2147483
        // seconds, about 24.8 days.
        return format.format(new Date(seconds * 1000L));
    }

    /**
     * Re-formats a picked time such as "1990-01-01 00:00" (or a plain "1990-01-01"); a null pattern
     * gives the date alone, yyyy-MM-dd. Text that is not a date comes back unchanged.
     */
    public static String format(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat(pattern != null ? pattern : DEFAULT_DATE_PATTERN, Locale.CHINA).format(date);
    }

    /**
     * 时间戳(秒)转为 {年, 月(1-12), 日}.
     */
    public static int[] format(int seconds) {
        Calendar calendar = calendarOf(seconds);
        // Calendar.MONTH counts from 0, hence the + 1: January is 0.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        // The text is trimmed first, because a leading space makes every pattern fail.
        String text = time.trim();
        // The time pattern goes first because parse(String) ignores trailing text. Tried first,
        // yyyy-MM-dd would accept "1990-01-01 18:30" and drop the time.
        for (String pattern : new String[]{DEFAULT_TIME_PATTERN, DEFAULT_DATE_PATTERN}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Parsing is non-lenient, so February 30 fails instead of rolling into March.
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * 时间戳(秒)对应的星期, for example 周一.
     */
    public static String dateToWeek(int seconds) {
        return weekName(calendarOf(seconds));
    }

    /**
     * 星期加时分, for example "周一 18:30".
     */
    public static String getWeekHhMm(int seconds) {
        return dateToWeek(seconds) + " " + format(seconds, "HH:mm");
    }

    /**
     * The local midnight of a date written yyyy-MM-dd (single-digit months and days are accepted,
     * as in "2021-3-5"), in seconds; text that is not such a date gives 0.
     */
    public static int getModifyUnixTime(String date) {
        if (date == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_DATE_PATTERN, Locale.CHINA);
        // Parsing is non-lenient, so a day or month out of range gives 0 instead of rolling into
        // the next month.
        format.setLenient(false);
        try {
            // The text is read in the device time zone, so the same date gives different seconds
            // on devices in other zones.
            return (int) (format.parse(date.trim()).getTime() / 1000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 当前时间, yyyy-MM-dd HH:mm, the format CustomDatePicker takes.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(DEFAULT_TIME_PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * 今天凌晨0点的时间戳(秒).
     */
    public static int getNowWeeHours() {
        return toSeconds(dayStart(0));
    }

    /**
     * 今天之后第 days 天凌晨0点的时间戳(秒); 0 is today, 1 tomorrow.
     */
    public static int getNextTimeStamp(int days) {
        return toSeconds(dayStart(days));
    }

    /**
     * 今天之后第 days 天是几号 (day of month).
     */
    public static int getNextDay(int days) {
        return dayStart(days).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 今天之后第 days 天是星期几.
     */
    public static String getNextWeekDay(int days) {
        return weekName(dayStart(days));
    }

    /**
     * 秒数转为 分:秒, for example 125 → "02:05"; minutes are not wrapped at an hour.
     */
    public static String formatMS(int seconds) {
        // Negative input shows as 00:00. 3725 gives "62:05", because minutes are not wrapped.
        int value = Math.max(seconds, 0);
        return String.format(Locale.CHINA, "%02d:%02d", value / 60, value % 60);
    }

    /**
     * 倒计时显示: "mm:ss" under an hour, "HH:mm:ss" from an hour on.
     */
    public static String formatSecond(int seconds) {
        // Exactly 3600 already switches to "01:00:00".
        if (seconds >= HOUR) {
            return formateHMS(seconds);
        }
        return formatMS(seconds);
    }

    /**
     * 秒数转为 时:分:秒, for example 3725 → "01:02:05".
     */
    public static String formateHMS(long seconds) {
        long value = Math.max(seconds, 0);
        // value % HOUR / MINUTE turns 3725 % 3600 = 125 into 2 minutes. Hours are not wrapped at a
        // day, so 90000 gives "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", value / HOUR, value % HOUR / MINUTE, value % MINUTE);
    }

    /**
     * 评论时间显示: 刚刚, N分钟前, N小时前, N天前 within a week, the date after that.
     */
    public static String timeLToTextShow(long seconds) {
        // A time in the future gives a negative diff and shows 刚刚.
        long diff = System.currentTimeMillis() / 1000L - seconds;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        // Seven days or older shows the date alone, yyyy-MM-dd.
        return format((int) seconds, DEFAULT_DATE_PATTERN);
    }
}
