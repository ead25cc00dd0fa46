/*
 * Converts between date-time strings, Date objects, epoch milliseconds and calendar fields, using
 * the default time zone and locale, for display and comparison. Most parsing and formatting uses
 * the PATTERN_ strings, either through shared SimpleDateFormat instances built once at class load
 * or through new ones made per call. Parse failures are mostly absorbed: methods return "", 0,
 * null or a fallback value instead of throwing. Some methods take or return zero-based months and
 * others one-based months, so each method's convention matters. Checks for emptiness and equality
 * go through ThreadKeyUtils.
 */
package com.cytetra.vehiclenetstore.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description (日期工具类)
 */

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    

    /**
     * These are public and non-final, but the formatters below copy the patterns when the class
     * loads. Reassigning one later therefore affects only formatters created per call.
     */
    public static String PATTERN_COMPACT = "yyyyMMddHHmmss";
    public static String PATTERN_DATETIME = "yyyy-MM-dd HH:mm:ss";
    public static String PATTERN_MINUTE = "yyyy-MM-dd HH:mm";
    public static String PATTERN_DATE = "yyyy-MM-dd";
    public static String PATTERN_SHORT_DATE = "yyyy-M-d";
    public static String PATTERN_TIME = "HH:mm";
    public static String PATTERN_HOUR = "HH";
    public static String PATTERN_MINUTES = "mm";
    public static String PATTERN_MONTH_DAY = "MM-dd";
    public static String PATTERN_MONTH_DAY_CN = "MM月dd日";
    public static String PATTERN_MONTH_MINUTE = "MM-dd HH:mm";

    /**
     * Shared instances reused by the extract and format methods below; each method parses with one
     * and formats with another.
     */
    private static SimpleDateFormat shortDateFormat = new SimpleDateFormat(DateUtils.PATTERN_SHORT_DATE);
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtils.PATTERN_DATE);
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(DateUtils.PATTERN_DATETIME);
    private static SimpleDateFormat timeFormat = new SimpleDateFormat(DateUtils.PATTERN_TIME);

    private static SimpleDateFormat dateMinuteFormat = new SimpleDateFormat(DateUtils.PATTERN_MINUTE);
    private static SimpleDateFormat hourFormat = new SimpleDateFormat(DateUtils.PATTERN_HOUR);
    private static SimpleDateFormat minuteFormat = new SimpleDateFormat(DateUtils.PATTERN_MINUTES);
    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat(DateUtils.PATTERN_MONTH_DAY);
    private static SimpleDateFormat monthDayCnFormat = new SimpleDateFormat(DateUtils.PATTERN_MONTH_DAY_CN);
    private static SimpleDateFormat monthMinuteFormat = new SimpleDateFormat(DateUtils.PATTERN_MONTH_MINUTE);


    /**
     * Index 0 is Sunday, matching the 0 to 6 values returned by getWeekdayIndex and getWeekdayOf.
     */
    public static String[] WEEK_DAY_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};


    /**
     * Return the year of the given time.
     *
     * @param milliSeconds Date in milliseconds
     * @return the year
     */
    public static int getYear(long milliSeconds) {
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return calendar.get(Calendar.YEAR);
    }


    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH is zero-based, so January returns 0; getNowMonth returns the one-based
        // value.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    public static int getDayOfMonth(long milliSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return calendar.get(Calendar.DATE);
    }

    public static int getMonth(long milliSeconds) {
        // Zero-based like getCurrentMonth.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return calendar.get(Calendar.MONTH);
    }

    /**
     * "N小时前" for a "yyyy-MM-dd HH:mm:ss" time; "" when it cannot be parsed.
     */
    public static String getHoursAgo(String date) {
        try {
            Date d = new SimpleDateFormat(PATTERN_DATETIME).parse(date);
            // Integer division truncates: 5,400,000 ms (1.5 hours) gives "1小时前". A time in the
            // future gives a negative count.
            return (System.currentTimeMillis() - d.getTime()) / (1000 * 3600) + "小时前";
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * "N天前" (calendar days, as daysBetween counts them) for a "yyyy-MM-dd HH:mm:ss" time; "" when
     * it cannot be parsed.
     */
    public static String getDaysAgo(String date) {
        try {
            Date d = new SimpleDateFormat(PATTERN_DATETIME).parse(date);
            // daysBetween drops the time of day, so 23:00 yesterday counts as 1 day ago even at
            // 00:30 today.
            return daysBetween(d, new Date()) + "天前";
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * "N个月前" (calendar months) for a "yyyy-MM-dd HH:mm:ss" time; "" when it cannot be parsed.
     */
    public static String getMonthsAgo(String date) {
        try {
            Calendar then = Calendar.getInstance();
            then.setTime(new SimpleDateFormat(PATTERN_DATETIME).parse(date));
            Calendar now = Calendar.getInstance();
            // Only the year and month fields count, not the day: 31 January to 1 February gives 1,
            // while 1 January to 31 January gives 0.
            int months = (now.get(Calendar.YEAR) - then.get(Calendar.YEAR)) * 12
                    + now.get(Calendar.MONTH) - then.get(Calendar.MONTH);
            return months + "个月前";
        } catch (ParseException e) {
            return "";
        }
    }


    public static boolean isLeapYear(int y) {
        // Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
        return (y % 400 == 0) || ((y % 4 == 0) && (y % 100 != 0));
    }

    public static Date addDays(Date date, double numberOfDays) {
        // A null date or a zero amount returns the same Date argument unchanged.
        if (date == null || numberOfDays == 0) {
            return date;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The cast to int truncates toward zero, so 1.9 adds 1 day and -0.5 adds none.
        cal.add(Calendar.DATE, (int) numberOfDays);
        return cal.getTime();
    }

    public static Date addMonths(Date date, double numberOfMonths) {
        if (date == null || numberOfMonths == 0) {
            return date;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar clamps the day when the target month is shorter: 31 January plus 1 month gives
        // the last day of February.
        cal.add(Calendar.MONTH, (int) numberOfMonths);
        return cal.getTime();
    }

    public static String formatYearsLater(Date date, double numberOfYears) {
        String ret = "";
        if (date == null || numberOfYears == 0) {
            // A null date gives ""; zero years formats the date unchanged as yyyy-MM-dd.
            ret = date == null ? "" : dateFormat.format(date);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.YEAR, (int) numberOfYears);
            ret = dateFormat.format(cal.getTime());
        }
        return ret;
    }


    public static int daysBetween(Date startDate, Date endDate) {
        int ret = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting and then parsing with yyyy-MM-dd drops the time of day, so both values
            // sit at local midnight before subtraction.
            startDate = sdf.parse(sdf.format(startDate));
            endDate = sdf.parse(sdf.format(endDate));
            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate);
            long time1 = cal.getTimeInMillis();
            cal.setTime(endDate);
            long time2 = cal.getTimeInMillis();
            // 1000 * 3600 * 24 is 86,400,000 ms and fits in an int. The integer division truncates
            // toward zero, so a gap short of a full 24 hours is not counted. The result is
            // negative when endDate is earlier.
            long betweenDays = (time2 - time1) / (1000 * 3600 * 24);

            // Any exception, including a null argument or a value outside the int range, goes to
            // the catch and leaves 0.
            ret = Integer.parseInt(String.valueOf(betweenDays));

        } catch (Exception e) {
            System.out.println("错误!" + e.getMessage());
        }
        return ret;

    }


    public static int daysBetweenStrings(String startDate, String endDate) {
        int ret = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            // Both strings must parse as yyyy-MM-dd; if either fails the result is 0, the same as
            // for equal dates.
            cal.setTime(sdf.parse(startDate));
            long time1 = cal.getTimeInMillis();
            cal.setTime(sdf.parse(endDate));
            long time2 = cal.getTimeInMillis();
            long betweenDays = (time2 - time1) / (1000 * 3600 * 24);

            ret = Integer.parseInt(String.valueOf(betweenDays));
        } catch (Exception e) {
            System.out.println("错误!" + e.getMessage());
        }
        return ret;
    }

    public static String getYesterday() {
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls the month and year, so on 1 March this gives the last day of
        // February.
        cal.add(Calendar.DATE, -1);

        return dateFormat.format(cal.getTime());
    }

    public static String getTomorrow() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        return dateFormat.format(cal.getTime());
    }

    public static String convertDateFormat(String from, String to, String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        String dateStr = "";
        // from and to are SimpleDateFormat patterns; an invalid pattern throws
        // IllegalArgumentException, which this method does not catch.
        SimpleDateFormat fromFormatter = new SimpleDateFormat(from);
        SimpleDateFormat toFormatter = new SimpleDateFormat(to);
        try {
            // Text that does not match the from pattern leaves dateStr at "".
            Date dt = fromFormatter.parse(date);
            dateStr = toFormatter.format(dt);
        } catch (ParseException exception) {
        }

        return dateStr;
    }


    /**
     * convert time in UTC milliseconds format into specified format. For example
     * "yyyy-MM-dd HH:mm:ss".
     *
     * @param dateFormat Pattern the date is formatted with.
     * @param date       Date in milliseconds.
     * @return String representing date formatted on dateFormat.
     */

    public static String formatMillis(String dateFormat, long date) {
        String dateStr = "";
        // Zero or negative millis also give "", so the epoch instant itself is never formatted.
        if (!TextUtils.isEmpty(dateFormat) && date > 0) {
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
            dateStr = formatter.format(new Date(date));
        }
        return dateStr;
    }

    public static Date parseDate(String date) {
        Date dt = null;
        try {
            // Returns null when the text is not in yyyy-MM-dd form.
            dt = dateFormat.parse(date);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return dt;
    }

    public static String padTwoDigits(int num) {
        String ret = String.valueOf(num);
        // Values 0 to 9 get a leading zero: 7 gives "07", 12 gives "12".
        if (num <= 9) {
            ret = "0" + num;
        }
        return ret;
    }


    public static String getNowDate() {
        Date curDate = new Date();
        return dateFormat.format(curDate);
    }


    /**
     * get now time
     *
     * @return
     */
    public static String getNowDateTime() {
        Date curDate = new Date();
        // Same pattern as dateTimeFormat, but the formatter is built new on each call.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return formatter.format(curDate);
    }

    /**
     * get now time's year-month
     */
    public static String getNowYearMonth() {
        Date curDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        return formatter.format(curDate);
    }

    public static String getWeekdayName(String date) {
        String wkName = "周";

        Calendar cal = Calendar.getInstance();
        try {
            // If parsing fails, cal keeps the current time, so today's weekday name is returned.
            cal.setTime(dateFormat.parse(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); exactly one branch matches and appends
        // one character.
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            wkName += "日";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            wkName += "一";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            wkName += "二";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            wkName += "三";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            wkName += "四";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            wkName += "五";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            wkName += "六";
        }
        return wkName;
    }

    public static boolean isMobileNumber(String number) {
        if (TextUtils.isEmpty(number))
            return false;
        else
            return number.matches("[1][34578]\\d{9}");
    }

    /**
     * Time of the last click that was let through; it is static, so one window is shared by every
     * caller.
     */
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // A click within 1000 ms of the last accepted click returns true and does not reset the
        // timer: clicks at 0, 600 and 1100 ms give false, true, false.
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * 获取某年某月有多少天
     *
     * @param year
     * @param month
     * @return
     */
    public static int getDaysInMonth(int year, int month) {
        // Out-of-range months wrap by one step only: (2024, 13) becomes January 2025 and (2024, 0)
        // becomes December 2023.
        if (month > 12) {
            month = 1;
            year += 1;
        } else if (month < 1) {
            month = 12;
            year -= 1;
        }
        int[] daysOfMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int days = 0;

        // Same leap rule as isLeapYear, so (2024, 2) gives 29 and (1900, 2) gives 28.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            daysOfMonth[1] = 29; // 闰年2月29天
        }

        try {
            days = daysOfMonth[month - 1];
        } catch (Exception e) {
            e.getStackTrace();
        }

        return days;
    }


    /**
     * 获得当前年
     *
     * @return
     */
    public static int getNowYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);

    }

    /**
     * 获得当前月
     *
     * @return
     */
    public static int getNowMonth() {
        Calendar cal = Calendar.getInstance();
        // Adds 1 to the zero-based Calendar.MONTH, so January gives 1.
        return cal.get(Calendar.MONTH) + 1;

    }


    /**
     * 获得当前日期
     *
     * @return
     */
    public static int getNowDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DATE);

    }

    /**
     * 获得当前是星期几
     *
     * @return
     */
    public static int getNowWeekDay() {
        Calendar cal = Calendar.getInstance();
        // 1 is Sunday and 7 is Saturday, unlike the zero-based weekday methods below.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获得当前是几点
     *
     * @return
     */
    public static int getNowHour() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获得当前是几分
     *
     * @return
     */
    public static int getNowMinute() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MINUTE);
    }

    /**
     * The month goes in zero-based but comes out one-based: (2024, 0, 31, 1) is 31 January plus
     * one day, returned as {2024, 2, 1}.
     */
    public static int[] addDaysToDate(int year, int month, int day, int days) {
        int[] ret = new int[3];

        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);

        // Calendar.add carries into the month and year, and negative days go backwards.
        cal.add(Calendar.DATE, days);

        ret[0] = cal.get(Calendar.YEAR);
        ret[1] = cal.get(Calendar.MONTH) + 1;
        ret[2] = cal.get(Calendar.DATE);

        return ret;
    }


    public static int getFirstWeekdayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // month is one-based here, because getFirstDateOfMonth parses it as text: (2024, 3) is 1
        // March 2024.
        cal.setTime(getFirstDateOfMonth(year, month));
        // Maps DAY_OF_WEEK 1 to 7 onto 0 (Sunday) through 6 (Saturday).
        int firstWeekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (firstWeekday < 0) {
            firstWeekday = 0;
        }
        return firstWeekday;
    }

    public static int getWeekdayOf(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(toDate(year, month, day));
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static int getWeekdayIndex(String date) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        // If parsing fails, cal keeps the current time, so today's index is returned.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static Date getFirstDateOfMonth(int year, int month) {
        // The month is appended as a plain number: (2024, 3) gives "2024-3-1", which a yyyy-MM-dd
        // parser reads as 1 March.
        String dateText = year + "-" + (month <= 9 ? 0 + month : month) + "-"
                + 1;
        Date ret = null;
        try {
            // Returns null when the text does not parse.
            ret = new SimpleDateFormat("yyyy-MM-dd").parse(dateText);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return ret;
    }

    public static Date toDate(int year, int month, int day) {
        String dateText = year + "-" + (month <= 9 ? 0 + month : month) + "-"
                + day;
        Date ret = null;
        try {
            // SimpleDateFormat is lenient by default, so an overflowing day rolls over: (2024, 2,
            // 30) parses as 1 March 2024.
            ret = new SimpleDateFormat("yyyy-MM-dd").parse(dateText);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return ret;
    }

    /**
     * 当前日期
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isToday(String s) {
        boolean flag = false;
        if (!ThreadKeyUtils.isEmpty(s)) {
            String date = new SimpleDateFormat(PATTERN_DATE).format(new Date());
            // Only the first 10 characters are compared with today's yyyy-MM-dd, so any time part
            // is ignored; a non-empty string shorter than 10 characters throws
            // StringIndexOutOfBoundsException.
            if (ThreadKeyUtils.isEqual(s.substring(0, 10), date)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 昨天日期
     */
    public static boolean isYesterday(String s) {
        boolean flag = false;
        if (!ThreadKeyUtils.isEmpty(s)) {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN_DATE);
            Calendar now = Calendar.getInstance();
            // Subtracting a day rolls the month and year, so on 1 January the date compared is 31
            // December.
            now.add(Calendar.DAY_OF_MONTH, -1);
            String date = format.format(now.getTime());
            if (ThreadKeyUtils.isEqual(s.substring(0, 10), date)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 时间比较
     *
     * @param s1    时间一
     * @param s2    时间二
     * @param f     格式
     * @return s1 为空时 -1；s2 为空时 1；否则为 s1 与 s2 的比较结果
     */
    public static int compareDates(String s1, String s2, SimpleDateFormat f) {
        // Stays -1 when s1 is empty, and also when either string fails to parse with f.
        int ret = -1;

        if (!ThreadKeyUtils.isEmpty(s1)) {
            if (ThreadKeyUtils.isEmpty(s2)) {
                ret = 1;
            } else {
                try {
                    Date d1 = f.parse(s1);
                    Date d2 = f.parse(s2);
                    ret = d1.compareTo(d2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }
        return ret;
    }

    /**
     * 判断日期是否相等
     *
     * @param compare
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static boolean isDateEqual(String compare, int year, int month, int day) {
        if (!ThreadKeyUtils.isEmpty(compare)) {
            // month is one-based and both parts are zero-padded: (2024, 3, 5) gives "2024-03-05",
            // which compare must equal exactly.
            String date = year + "-" + padWithZero(month) + "-" + padWithZero(day);
            return ThreadKeyUtils.isEqual(compare, date);
        } else {
            return false;
        }
    }

    public static String padWithZero(int num) {
        String ret = String.valueOf(num);
        if (num <= 9) {
            ret = "0" + num;
        }
        return ret;
    }


    /**
     * 规范化日期 如果是2001-1-1这种日期那么，就会被转化为2001-01-01的样式
     *
     * @param date
     * @return
     */
    public static String normalizeDate(String date) {
        if (!ThreadKeyUtils.isEmpty(date)) {
            try {
                // yyyy-M-d also reads padded input, so "2001-01-01" comes back unchanged; text
                // that cannot be parsed gives "".
                Date d = shortDateFormat.parse(date);
                return dateFormat.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 获得服务端返回的日期中的Time部分
     *
     * @param date 服务器返回的将要被提取的日期
     * @return String 日期中的Time部分
     */
    public static String extractTime(String date) {
        if (!ThreadKeyUtils.isEmpty(date)) {
            try {
                // Input must be yyyy-MM-dd HH:mm:ss: "2024-03-05 08:30:00" gives "08:30".
                Date d = dateTimeFormat.parse(date);
                return timeFormat.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 格式化后台返回的时间戳
     *
     * @param date 后台返回的时间戳
     * @return String 格式化后的日期时间
     */
    public static String formatTimestamp(String date) {
        // The string must be decimal epoch milliseconds; Long.valueOf throws NumberFormatException
        // on anything else, and it is not caught here.
        long millis = Long.valueOf(date);
        Date d = new Date(millis);
        return dateTimeFormat.format(d);
    }

    /***
     * 从字符串 “hh:mm”中截取并返回小时"hh"
     *
     * @param date 服务端获取的时间字符串 样式 “hh:mm”
     * @return String 返回小时 ”hh"
     */
    public static String extractHour(String date) {
        // "0" is treated like an empty value and gives "" without being parsed.
        if (!ThreadKeyUtils.isEmpty(date) && !ThreadKeyUtils.isEqual(date, "0")) {
            try {
                Date d = timeFormat.parse(date);
                // "8:05" parses with HH:mm and is formatted back as "08".
                return hourFormat.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /***
     * 从字符串 “hh:mm”中截取并返回分钟"mm"
     *
     * @param date 服务端获取的时间字符串 样式 “hh:mm”
     * @return String 返回分钟 ”mm"
     */
    public static String extractMinute(String date) {

        if (!ThreadKeyUtils.isEmpty(date)
                && !ThreadKeyUtils.isEqual(date, "0")) {
            try {
                Date d = timeFormat.parse(date);
                // "8:05" gives "05".
                return minuteFormat.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /***
     * 从字符串 “yyyy-MM-dd HH:mm:ss”中截取并返回日期 MM-dd
     *
     * @param date 服务端获取的时间字符串 样式 “yyyy-MM-dd HH:mm:ss”
     * @return String 返回日期 ” MM-dd”
     */
    public static String extractMonthDay(String date) {
        if (!ThreadKeyUtils.isEmpty(date)) {
            try {
                Date d = dateTimeFormat.parse(date);
                // "2024-03-05 08:30:00" gives "03-05".
                return monthDayFormat.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String extractDate(String date) {
        if (!ThreadKeyUtils.isEmpty(date)) {
            try {
                Date d = dateTimeFormat.parse(date);
                return dateFormat.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String extractHourMinute(String date) {
        if (!ThreadKeyUtils.isEmpty(date)) {
            try {
                Date d = dateTimeFormat.parse(date);
                return timeFormat.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String extractDateMinute(String date) {
        if (!ThreadKeyUtils.isEmpty(date)) {
            try {
                Date d = dateTimeFormat.parse(date);
                // Only the seconds are dropped: "2024-03-05 08:30:15" gives "2024-03-05 08:30".
                return dateMinuteFormat.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String extractMonth(String date) {
        String ret = "";
        if (!ThreadKeyUtils.isEmpty(date)) {
            // Uses fixed positions, not parsing: "2024-03-05" gives "03"; a non-empty string
            // shorter than 7 characters throws.
            ret = date.substring(5, 7);
        }
        return ret;
    }

    public static String extractYear(String date) {
        String ret = "";
        if (!ThreadKeyUtils.isEmpty(date)) {
            // "2024-03-05" gives "2024"; a non-empty string shorter than 4 characters throws.
            ret = date.substring(0, 4);
        }
        return ret;
    }


    /**
     * 把分钟转换为时间字符串
     *
     * @param minutes
     * @return
     */
    public static String minutesToTimeString(String minutes) {
        String ret = "";
        try {
            int totalMinutes = Integer.parseInt(minutes);
            // "135" gives 2 hours and 15 minutes, so "02:15". Hours do not wrap at 24, so "1500"
            // gives "25:00". Input that is not a number leaves "".
            int hours = totalMinutes / 60;
            int minutesOfHour = totalMinutes % 60;
            ret = hours < 10 ? ret + "0" + hours : ret + hours;
            ret += ":";
            ret = minutesOfHour < 10 ? ret + "0" + minutesOfHour : ret + minutesOfHour;

        } catch (Exception e) {
        }
        return ret;
    }


    /**
     * 把时间字符串转换成分钟
     *
     * @param date 格式为hh:mm
     * @return
     */
    public static String timeToMinutes(String date) {
        String ret = "0";
        try {
            // "08:30" gives 8 * 60 + 30 = "510". For "0" or text that cannot be parsed,
            // extractHour returns "", parseInt throws, and the result stays "0".
            ret = Integer.parseInt(extractHour(date)) * 60
                    + Integer.parseInt(extractMinute(date)) + "";

        } catch (Exception e) {
        }
        return ret;
    }


    /**
     * 是否未过期
     *
     * @param date 日期
     * @param time 时间
     * @return
     */
    public static boolean isNotExpired(String date, String time) {
        try {
            SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = sdf0.format(new Date());

            // Plain string ordering works because both sides are zero-padded yyyy-MM-dd of equal
            // length; date must use that form, such as "2024-03-05" rather than "2024-3-5".
            int dateComparison = currentDate.compareTo(date);

            if (dateComparison > 0) { // 预约日期已过
                return false;
            } else if (dateComparison == 0) {// 当天
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String currentTime = sdf.format(new Date());

                // Same string ordering on zero-padded HH:mm; a time equal to the current minute
                // counts as not expired.
                int timeComparison = currentTime.compareTo(time);
                if (timeComparison > 0) { // 比预约的时间晚
                    return false;
                } else if (timeComparison <= 0) { // 未来的时间
                    return true;
                }
            } else if (dateComparison < 0) { // 预约日期在今天之后
                return true;
            }
        } catch (Exception e) {

        }
        // Any exception, such as a null date or time, falls through to true.
        return true;
    }

    /**
     * 返回'MM月dd日'样式日期
     * @param date 样式为yyyy-MM-dd的日期
     * @return String 日期字符串
     */
    public static String formatChineseMonthDay(String date){
        if (!ThreadKeyUtils.isEmpty(date)) {
            try {
                // "2024-03-05" gives "03月05日".
                Date d = dateFormat.parse(date);
                return monthDayCnFormat.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 返回'MM-dd HH:mm'样式的日期
     * @param date 样式yyyy-MM-dd HH:mm:ss的日期
     * @return String 日期字符串
     */
    public static String formatMonthMinute(String date){
        if(!ThreadKeyUtils.isEmpty(date)){
            try{
                Date d  = dateTimeFormat.parse(date);
                // "2024-03-05 08:30:00" gives "03-05 08:30".
                return monthMinuteFormat.format(d);
            }catch (ParseException e){
                e.printStackTrace();
            }
        }
        return "";
    }

}
