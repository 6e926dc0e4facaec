/*
 * Static helpers with no instances, grouped by job: string-to-number parsing, BigDecimal
 * arithmetic and decimal formatting, Chinese numerals, shortening book titles inside 《》, building
 * file paths in external storage, view helpers (layout, touch hit-testing, click throttling,
 * clipboard, permissions) and mapping a grade number to text and drawable ids. The methods are
 * independent of each other, except that isEmoji relies on isEmojiCharacter. The only shared
 * mutable state is lastClickTime, which every caller of notFastClick reads and updates, so one
 * throttle window covers the whole app.
 */
package com.brilafen.student.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;

import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.view.weektime.WeekDataEntity;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FDUtil {

    public static float str2Float(String number) {

        // Empty or null gives 0, but any other non-numeric text makes Float.parseFloat throw
        // NumberFormatException.
        if (TextUtils.isEmpty(number)) return 0;
        return Float.parseFloat(number);
    }

    public static int str2Int(String number) {

        // The digits-only check sends signed text such as "-5" to 0. A digit string too large for
        // an int still throws from parseInt.
        if (TextUtils.isEmpty(number) || !TextUtils.isDigitsOnly(number))
            return 0;

        return Integer.parseInt(number);
    }

    public static boolean isPhoneNumberValid(String phoneNumber) {
        // Checks only for exactly 11 digits, with no prefix or format rules.
        return !TextUtils.isEmpty(phoneNumber) && TextUtils.isDigitsOnly(phoneNumber) && phoneNumber.length() == 11;
    }

    public static Class getTargetClass(String className) {

        try {
            // Returns null instead of throwing when the class is absent, so callers must check for
            // null.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void reSizeFrameLayoutChild(View view, int width, int height, int start, int topMargin, int gravity) {
        if (view == null) return;
        // The view's parent must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();


        layoutParams.width = width;
        layoutParams.height = height;

        layoutParams.gravity = gravity;

        // A start or top margin of zero or less leaves the existing margin unchanged, while width,
        // height and gravity are always replaced.
        if (start > 0) {
            layoutParams.setMarginStart(start);
        }


        if (topMargin > 0) {
            layoutParams.topMargin = topMargin;
        }


        // Setting the params back requests a new layout, so the edited values take effect.
        view.setLayoutParams(layoutParams);
    }


    public static String numberToChinese(String price) {
        // Non-numeric input throws. Zero or a negative value skips the loop and gives an empty
        // string.
        int data = Integer.parseInt(price);
        String[] num = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] u = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String value = "";
        int j = 0;
        while (data > 0) {
            // Builds digit plus unit from the lowest digit up. For 105 the loop gives "五", then
            // "零十五", then "一百零十五".
            value = num[data % 10] + u[j] + value;
            data = data / 10;
            j++;
        }

        // A leading "一十" is shortened to "十", as in "十五". Any zeros left after that, as from
        // 十万 upwards, still go through the zero cleanup.
        if (value.startsWith("一十")) {
            value = value.substring(1, value.length());
            if (value.equals("十零")) value = "十";


        }
        if (value.contains("零")) {
            //正常情况下的替换
            value = value.replaceAll("零[千百十]", "零");
            value = value.replaceAll("零+万", "万");
            value = value.replaceAll("零+亿", "亿");
            value = value.replaceAll("亿万", "亿零");
            value = value.replaceAll("零+", "零");
            value = value.replaceAll("零$", "");
        }


        return value;
    }


    public static String listToString(List<String> dataList, String divide) {

        if (dataList == null || dataList.size() == 0)
            return new String();

        StringBuffer sb = new StringBuffer();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {

            String data = dataList.get(i);

            // Null or empty entries are skipped. The divider is added after each kept entry whose
            // index is not the last.
            if (!TextUtils.isEmpty(data)) {
                sb.append(data);
                if (i < size - 1) {
                    sb.append(divide);
                }
            }

        }

        return sb.toString();
    }


    public static boolean isEmoji(String content) {
        if (TextUtils.isEmpty(content)) return false;

        int len = content.length();

        for (int i = 0; i < len; i++) {
            // Returns true as soon as one char falls outside isEmojiCharacter's ranges; surrogate
            // chars (0xD800–0xDFFF), which UTF-16 uses for most emoji, are such chars.
            if (!isEmojiCharacter(content.charAt(i))) {
                return true;
            }
        }

        return false;
    }


    public static String getFormatFloatStr(String floatVal) {
        if (TextUtils.isEmpty(floatVal)) return floatVal;

        // Throws NumberFormatException when the text is not a decimal number.
        BigDecimal bigDecimal = new BigDecimal(floatVal);
        BigDecimal reduce = bigDecimal.multiply(new BigDecimal(10));

        double mod = Double.parseDouble(reduce.toString());

        DecimalFormat decimalFormat = null;
        // Tests whether the value has a non-zero first decimal: "3.0" gives 30 and drops the
        // decimal to "3", while "2.50" gives 25 and keeps one place as "2.5".
        boolean isAllZero = (mod % 10) == 0;


        //乘以10后能被10整除时不保留小数，否则保留一位
        if (isAllZero) {
            decimalFormat = new DecimalFormat("0");

        } else {
            decimalFormat = new DecimalFormat("0.0");
        }



        return decimalFormat.format(bigDecimal);
    }


    public static String formatFloat(String floatVal) {
        //保留一位小数
        BigDecimal bigDecimal = new BigDecimal(floatVal);
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(bigDecimal);
    }


    public static String sub(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // Both values must be decimal strings, or the BigDecimal constructor throws.
        BigDecimal b1 = new BigDecimal(v1);

        BigDecimal b2 = new BigDecimal(v2);

        BigDecimal subtract = b1.subtract(b2);


        // Rounds half up, so "1.005" minus "0" at scale 2 gives "1.01".
        BigDecimal bigDecimal = subtract.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }



    public static String mul(String v1, String v2, int scale) {

        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal multiply = b1.multiply(b2);
        BigDecimal bigDecimal = multiply.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }



    /**
     * BigDecimal.divide with no scale throws ArithmeticException when the quotient does not
     * terminate, as with 1 / 3, so here the quotient is rounded half-up to scale during the
     * division. Dividing by zero still throws.
     */
    public static String mulDivide(String v1, String v2, int scale) {

        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal quotient = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
        BigDecimal bigDecimal = quotient.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }






    /**
     * 将字符串转换成保留两位小数的double
     *
     * @param number 数字字符串
     */
    public static double stringToDouble(String number) {
        // Rounds through the "#.00" pattern and parses the result back. The format uses US symbols
        // so the decimal separator is always a dot.
        double aDouble = Double.valueOf(number);

        DecimalFormat f = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));

        return Double.valueOf(f.format(aDouble));

    }

    /**
     * "《title》"
     */
    public static String richTextTitle(String title, int size) {
        if (title == null) return title;

        String title1;

        if (title.length() > size) {
            // When the title is longer than size, the kept text plus "..." is exactly size
            // characters, so size must be at least 3. For "abcdefgh" with size 5 the result is
            // "《ab...》".
            title1 = title.substring(0, size - 3) + "...";
        } else {
            title1 = title;
        }

        return "《" + title1 + "》";

    }


    /**
     * "《title》"
     */
    public static String getRichTextTitle(String title, int maxSize) {
        if (title == null) return title;


        char[] chars = title.toCharArray();
        int size = 0;


        int subSize = 0;
        for (char c : chars) {
            int type = Character.getType(c);
            // OTHER_LETTER covers scripts such as CJK ideographs. These and any char that is
            // neither letter nor digit count as two width units, while Latin letters and digits
            // count as one.
            if (type == Character.OTHER_LETTER || !Character.isDigit(c) && !Character.isLetter(c)) {
                size += 2;
            } else {
                size++;
            }

            // Stops at the char that reaches maxSize*2 units, so subSize counts only the chars
            // before it.
            if (size >= maxSize * 2)
                break;

            subSize++;
        }


        //这里说明要截取
        if (subSize >= maxSize || subSize < chars.length - 1) {
            // For "abcdefg" with maxSize 3 the loop stops with subSize 5, so three chars are
            // dropped for "..." and the result is "《ab...》". "ab" ends with subSize 2 and is left
            // whole.
            title = title.substring(0, subSize - 3 <= 0 ? subSize : subSize - 3) + "...";
        }


        String bookName = "《" + title + "》";

        return bookName;

    }


    public static String getCourseTime(Context context, String timeString) {

        // Returns "" when the JSON parse gives null. Each week_day value is used directly as an
        // index into the weekday string array.
        List<WeekDataEntity> weekDataEntities = JsonParseUtil.fromJsonArray(timeString, WeekDataEntity.class);
        if (weekDataEntities == null) return "";

        String[] stringArray = context.getResources().getStringArray(R.array.chinese_week_string_array);





        int size = weekDataEntities.size();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {

            int week_day = weekDataEntities.get(i).getWeek_day();
            stringBuilder.append(stringArray[week_day]);
            // Each entry becomes weekday name plus start time, and entries are joined with " | ".
            stringBuilder.append(weekDataEntities.get(i).getTimes().getStart_time());

            if (i < size - 1) {
                stringBuilder.append(" | ");
            }

        }


        return stringBuilder.toString();
    }


    public static String getLogPath(Context context, int appId, int teacherId, int courseId) {

        //当前时间（秒）
        int timeMillis = (int) (System.currentTimeMillis() / 1000);

        File externalCacheDir = context.getExternalCacheDir();
        // Without external storage there is no external cache dir, and an empty path is returned
        // instead.
        if (externalCacheDir == null) return "";
        String path = externalCacheDir.getPath();
        if (path == null) return "";

        // The file name is appId_teacherId_courseId_seconds.log, so two calls in the same second
        // with the same ids give the same path.
        path += File.separator + appId + "_" + teacherId + "_" + courseId + "_" + timeMillis + ".log";


        return path;
    }


    /**
     * 根据指定的文件路径获取该路径下的所有文件的名称
     *
     * @param path 要拿到该路径下所有文件的信息
     */
    public static List<String> getPathNameList(String path) {
        List<String> s = new ArrayList<>();
        File f = new File(path);
        // A path that is not a directory, or does not exist, yields an empty list.
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            for (File fi : files) {
                s.add(fi.getName());
                Log.e("FILE_NAME", fi.getName());
            }
        }
        Log.e("FILE_PATH", path);
        return s;
    }


    public static String getBookText(TextView bookTv, String bookName, int textMaxWidth) {


        if (TextUtils.isEmpty(bookName)) {
            return "《》";
        }

        String title = "《" + bookName + "》";
        // Width is measured with the TextView's own paint, so its text size and typeface decide
        // where the title is cut.
        float pathMeasureText = bookTv.getPaint().measureText(title);
        if (textMaxWidth >= pathMeasureText) {
            return title;
        } else {
            //书籍名不为空，加两个标题符，挨个减，直到不超过最大宽度。
            while (bookName.length() > 0) {

                // Each pass tries the name minus its last char followed by "...". If that still
                // does not fit, the name is shortened by one char and tried again, and "《》" comes
                // back when nothing fits.
                String subStr = bookName.substring(0, bookName.length() - 1);
                subStr = "《" + subStr + "...》";


                pathMeasureText = bookTv.getPaint().measureText(subStr);
                if (textMaxWidth >= pathMeasureText) {
                    //可以显示了，直接返回

                    return subStr;

                } else {
                    //继续截短
                    bookName = bookName.substring(0, bookName.length() - 1);
                }

            }


            return "《》";

        }

    }


    public static boolean isLogin() {
        return GlobalSetting.getUserInfo() != null;
    }

    /**
     * 判断触摸点是否在输入框之外，用于决定是否隐藏软键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // The box edges are compared with strict inequalities, so a touch exactly on an edge
            // counts as outside. The event's x and y must be in the same frame as the window
            // location, as when the event is taken at the window's root view.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();


            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // Any view that is not an EditText never asks for the keyboard to be hidden.
        return false;
    }


    private static long lastClickTime;
    private static int spaceTime = 500;//时间间隔

    public static boolean notFastClick() {
        long currentTime = System.currentTimeMillis();
        // Only an accepted click moves lastClickTime forward, so repeated rejected taps do not
        // extend the 500 ms window.
        if (currentTime - lastClickTime > spaceTime) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }


    public static void CopyToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
    }


    public static String getRtmLogPath(Context context, String requestId, String responseId) {
        //当前时间（秒）
        int timeMillis = (int) (System.currentTimeMillis() / 1000);

        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) return "";
        String path = externalCacheDir.getPath();
        if (path == null) return "";

        path += File.separator + requestId + "_" + responseId + "_" + timeMillis + ".log";


        return path;
    }

    /**
     * 字符是否为普通（非表情）字符
     *
     * @param codePoint 字符
     * @return 普通字符返回true，表情返回false
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    public static boolean checkPermissionGranted(Context context, String[] permissions) {
        boolean flag = true;
        // Every permission is checked, and the result is true only if all are granted. An empty
        // array gives true.
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                flag = false;
            }
        }
        return flag;
    }

    public static String getAppendString(List<String> list) {
        if (list == null) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuilder.append(list.get(i));
            } else {
                // Joins entries with newlines and no trailing newline. A null entry shows up as
                // the text "null".
                stringBuilder.append(list.get(i) + "\n");
            }
        }
        return stringBuilder.toString();
    }


    public static String numToPercent(String v1, String v2, int scale) {

        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Multiplies without adding a factor of 100, so the caller passes the multiplier: "0.256"
        // times "100" at scale 1 gives "25.6%".
        BigDecimal multiply = b1.multiply(b2);
        BigDecimal bigDecimal = multiply.setScale(scale, BigDecimal.ROUND_HALF_UP);





        return bigDecimal.toString()+"%";
    }

    public static String changeF2Y(int fen) {

        BigDecimal bigDecimal = BigDecimal.valueOf(Long.valueOf(fen));

        BigDecimal unit = new BigDecimal(100);

        // Dividing by 100 always terminates, so no scale is needed: 150 becomes "1.5".
        BigDecimal divide = bigDecimal.divide(unit);


        return divide.toString();
    }



    public static String divide(int v1, int v2) {

        BigDecimal b1 = BigDecimal.valueOf(Long.valueOf(v1));

        // With no scale this throws ArithmeticException when the quotient does not terminate, as
        // with 1 / 3, or when v2 is zero.
        BigDecimal divide = b1.divide(new BigDecimal(v2));

        return divide.toString();
    }








    public static String getGradeString(int grade, String smallGrade) {

        switch (grade) {

            // Grade 0 and any grade outside 1–6 ignore smallGrade and always give bronze level 0.
            case 0:
                return "青铜0级";

            case 1:

                return "青铜" + smallGrade + "级";
            case 2:
                return "白银" + smallGrade + "级";
            case 3:
                return "黄金" + smallGrade + "级";
            case 4:
                return "铂金" + smallGrade + "级";
            case 5:
                return "钻石" + smallGrade + "级";

            case 6:
                return "王者" + smallGrade + "级";

            default:
                return "青铜0级";
        }

    }


    public static String getSmallGrade(int my_grade) {

        // Keeps only the last decimal digit, so 23 gives "3".
        return String.valueOf(my_grade % 10);
    }


    public static float getVectorX(int x, int y, float x0, float y0, float y1) {

        BigDecimal x1 = new BigDecimal(y);
        BigDecimal x2 = new BigDecimal(x);
        // Floats go through String.valueOf so the BigDecimal holds the short decimal form and not
        // the exact binary value.
        BigDecimal y_1 = new BigDecimal(String.valueOf(y0));
        BigDecimal y_2 = new BigDecimal(String.valueOf(x0));
        BigDecimal m = new BigDecimal(String.valueOf(y1));
      



        BigDecimal temp = x1.subtract(x2);
        BigDecimal temp2 = y_1.subtract(m);
        BigDecimal temp3 = y_1.subtract(y_2);
        // Computes y - (y - x) * (y0 - y1) / (y0 - x0), rounded half up to two places. For x=0,
        // y=10, x0=0, y0=10, y1=5 this gives 10 - 10*5/10 = 5.0. When y0 equals x0 the division
        // throws ArithmeticException.
        BigDecimal divide = temp.multiply(temp2).divide(temp3, 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal xp = x1.subtract(divide);
        return xp.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }




    public static int getCurentTimestamp(){
        // Seconds since the epoch, cast to int.
        return (int) (System.currentTimeMillis()/1000);
    }


    public static String getImagePath(){
        String path=Environment.getExternalStorageDirectory().getPath()+"/qulianwu/compress";

        return path;
    }



    public static String getMiniProgramPath(String url,String sid){
        // Adds sid with "&", so url must already hold a query string.
        return url+"&sid="+sid;
    }


    public static String getCameraPath(){

        // Unlike getImagePath, this path ends with a separator.
        String path=Environment.getExternalStorageDirectory().getAbsolutePath()+"/qulianwu/photo/";

        return path;

    }





    public static int getGradeBackImage(int my_grade) {


        switch (my_grade) {

            // Grade 0, grade 1 and unknown grades share the bronze back image.
            case 0:
                return R.mipmap.ic_back_qingtong;

            case 1:
                return R.mipmap.ic_back_qingtong;
            case 2:
                return R.mipmap.ic_back_baiyin;
            case 3:
                return R.mipmap.ic_back_huangjin;
            case 4:
                return R.mipmap.ic_back_bojin;
            case 5:
                return R.mipmap.ic_back_zuanshi;

            case 6:
                return R.mipmap.ic_back_wangzhe;

            default:
                return R.mipmap.ic_back_qingtong;
        }
    }

    public static int getGradeLabel(int my_grade) {

        switch (my_grade) {

            case 0:
                return R.mipmap.ic_qingtong;

            case 1:
                return R.mipmap.ic_qingtong;
            case 2:
                return R.mipmap.ic_baiyin;
            case 3:
                return R.mipmap.ic_huangjin;
            case 4:
                return R.mipmap.ic_bojin;
            case 5:
                return R.mipmap.ic_zuanshi;

            case 6:
                return R.mipmap.ic_wangzhe;

            default:
                return R.mipmap.ic_qingtong;
        }
    }


    public static int getProfileGradeBg(int my_grade) {


        // There is no case 0, so grade 0 reaches the default and gets the bronze background, the
        // same as grade 1.
        switch (my_grade) {


            case 1:
                return R.mipmap.ic_qingtong_bg;
            case 2:
                return R.mipmap.ic_baiyin_bg;
            case 3:
                return R.mipmap.ic_huangjin_bg;
            case 4:
                return R.mipmap.ic_bojin_bg;
            case 5:
                return R.mipmap.ic_zuanshi_bg;

            case 6:
                return R.mipmap.ic_wangzhe_bg;

            default:
                return R.mipmap.ic_qingtong_bg;
        }


    }

}
