/*
 * Persists app state in one private SharedPreferences file through static helpers: the login
 * token, the serialized user and report summary, push account markers, daily-open tracking and the
 * home tab. Every write goes through saveData, which picks the typed put by runtime type and saves
 * with apply. Objects are stored as Gson JSON strings and parsed again on each read. Login state
 * is derived from whether the stored user JSON parses to a non-null object.
 */
package com.brilafen.student;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.profile.entity.SummaryEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;
import com.google.gson.Gson;

/**
 * Static wrapper around the "brilafen_student" preferences file; init must run before any getter
 * or setter, or getSp throws on the null Context.
 */
public class GlobalSetting {
    private static final String SHAREDPREFERENCE_NAME = "brilafen_student";
    /**
     * init sets this field, and getSp dereferences it on every read and write.
     */
    public static Context mContext;
    private static Gson mGson = new Gson();
    private static final String FD_USER_TOKEN = "fd_user_token";
    private static final String FD_USER_INFO = "fd_user_info";
    private static final String FD_FIRST_OPEN_IN_DAY = "fd_first_open_in_day";
    public static final String HOME_PAGE_INDEX = "fd_home_page_index"; //首页切换

    /**
     * Callers pass the public keys straight to saveData and the getters; the private keys are
     * reached only through the dedicated methods below.
     */
    public static final String HOME_ACTIVITY_DIALOG = "activity_dialog";

    private static final String FD_FIRST_ROOM_CHECK = "fd_first_room_check";  //参与ucg
    /**
     * Each call replaces mContext here, but ToastUtil keeps only the first Context it receives.
     */
    public static void init(Context context) {
        mContext = context;
        ToastUtil.getInstance(mContext);
    }
    private static SharedPreferences getSp() {
        return mContext.getSharedPreferences(SHAREDPREFERENCE_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * 保存shared preferences数据
     * @param key key
     * @param value value
     */
    public static void saveData(String key, Object value) {
        // A null key is dropped silently. A null value is stored as the empty string, so getString
        // later returns "" rather than null.
        if (key == null)
            return;
        if (value == null) {
            value = "";
        }
        // put value
        SharedPreferences.Editor editor = getSp().edit();
        if (value instanceof String) {
            editor.putString(key, value.toString());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            // Float and Integer values go through their text form and the FDUtil converters; Long
            // uses Long.parseLong directly.
            editor.putFloat(key, FDUtil.str2Float(value.toString()));
        } else if (value instanceof Integer) {
            editor.putInt(key, FDUtil.str2Int(value.toString()));
        } else if (value instanceof Long) {
            editor.putLong(key, Long.parseLong(value.toString()));
        } else {
            // Any other type is stored by its toString text. For example, a Double 1.5 becomes the
            // string "1.5", which must be read back with getString rather than as a number.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, without
        // returning a result.
        editor.apply();
    }

    public static boolean getDefaultBoolean(String key) {
        return getBoolean(key, false);
    }

    public static int getDefaultInt(String key) {
        // -1 lets callers tell a key that was never stored apart from a stored 0.
        return getInt(key, -1);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getSp().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getSp().getInt(key, defaultValue);
    }

    public static String getString(String key) {
        // Returns null when the key has never been written.
        return getSp().getString(key, null);
    }

    public static void saveToken(String token) {
        saveData(FD_USER_TOKEN, token);
    }

    public static String getFdUserToken() {
        return getString(FD_USER_TOKEN);
    }

    public static void saveRoomCheck(String checked) {
        saveData(FD_FIRST_ROOM_CHECK, checked);
    }

    public static void clearRoomCheck() {
        saveData(FD_FIRST_ROOM_CHECK, "");
    }

    public static String getRoomCheck() {
        return getString(FD_FIRST_ROOM_CHECK);
    }

    public static void setUserInfo(UserEntity info) {
        // Gson turns a null info into the text "null", and getUserInfo parses that back to a null
        // UserEntity.
        String result = mGson.toJson(info);
        saveData(FD_USER_INFO, result);
    }

    public static final String ANNUAL_REPORT_POP_FINISH = "pop_annual_report";

    private static final String SUMMARY = "fd_annual_report_summary";

    public static void saveSummary(SummaryEntity entity) {
        saveData(SUMMARY, mGson.toJson(entity));
    }

    public static SummaryEntity getSummary() {
        String result = getString(SUMMARY);
        // Gson returns null for a null string, so getSummary returns null before any saveSummary.
        // Malformed stored text lets Gson's exception reach the caller.
        SummaryEntity entity = mGson.fromJson(result, SummaryEntity.class);
        return entity;
    }

    public static UserEntity getUserInfo() {
        String result = getString(FD_USER_INFO);
        UserEntity entity = mGson.fromJson(result, UserEntity.class);
        return entity;
    }

    public static boolean isUserLogin() {
        String result = getString(FD_USER_INFO);
        UserEntity entity = mGson.fromJson(result, UserEntity.class);
        // Logged in means the stored JSON parses to a non-null entity. The value written by
        // cleanAcount parses to null.
        return (entity == null ? false : true);
    }

    public static void cleanAcount() {
        saveToken("");
        // The user is saved as the JSON text "null", not removed, so isUserLogin turns false while
        // the key stays present.
        setUserInfo(null);
    }

    public static boolean firstOpenInDay() {
        // 非登录用户 return false
        boolean firstOpen = false;
        if(isUserLogin()) {
            // -1 marks that no value has been stored yet. saveData stores the int with putInt,
            // which matches this getInt.
            int day = getInt(FD_FIRST_OPEN_IN_DAY, -1);
            int nowHours = CalendarUtil.getNowWeeHours();
            // Trace: with a stored value of 100 and nowHours 124, 124 is saved and true is
            // returned; a second call with 124 returns false. Users who are not logged in never
            // update the stored value.
            if(day == -1 || day < nowHours) {
                saveData(FD_FIRST_OPEN_IN_DAY, nowHours);
                firstOpen = true;
            }
        }
        return firstOpen;
    }
    private static final String FD_PUSH_GUEST = "fd_push_guest";
    public static void setFdPushGuest(String guest) {
        saveData(FD_PUSH_GUEST, guest);
    }

    public static String getFdPushGuest() {
        return getString(FD_PUSH_GUEST);
    }
    private static final String FD_PUSH_BIND_ACCOUNT = "fd_push_jg_bind_account";
    public static void setFdPushBindAccount(String bindAccount) {
        saveData(FD_PUSH_BIND_ACCOUNT, bindAccount);
    }

    public static String getFdPushBindAccount() {
        return getString(FD_PUSH_BIND_ACCOUNT);
    }

    public static int getHomePageIndex() {
        // Returns 1 when no tab has been saved yet.
        return getInt(HOME_PAGE_INDEX, 1); //默认课程
    }

    public static void setHomePageIndex(int index) {
        saveData(HOME_PAGE_INDEX, index);
    }
}
