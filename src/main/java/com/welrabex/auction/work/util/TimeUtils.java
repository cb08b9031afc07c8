/*
 * Date helpers built on GregorianCalendar in the default time zone. They shift the current or a
 * given date by days, months, years or smaller units, truncate to midnight or to month boundaries,
 * and convert dates to and from yyyy-MM-dd and yyyy-MM-dd HH:mm:ss strings. They also measure
 * whole intervals between two dates. Most methods create a fresh Calendar and formatter per call;
 * only the year parse and format share the static yearFormat.
 */
package com.welrabex.auction.work.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtils {
    private static SimpleDateFormat yearFormat = new SimpleDateFormat(
            "yyyy");

    /**
     * Keeps the current time of day and moves it by daypos whole days, where a negative value goes
     * back. Only the milliseconds are cleared.
     */
    public static Date getTime(int daypos) {

        Calendar ca = new GregorianCalendar();
        ca.setTime(new Date());
        ca.add(Calendar.DATE, daypos);
        ca.set(Calendar.MILLISECOND, 0);
        return ca.getTime();
    }

    public static Date getDate() {
        return getDate(null);
    }

    public static Date getDate(Date mDate) {
        // A null date means now, so getDate() returns midnight at the start of today.
        if (mDate == null)
            mDate = new Date();
        Calendar ca = new GregorianCalendar();
        ca.setTime(mDate);

        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MILLISECOND, 0);
        return ca.getTime();
    }

    public static Date getDate(Date mDate, int daypos) {
        Calendar ca = new GregorianCalendar();
        // Unlike getDate(Date), this does not replace a null mDate, and setTime fails on it.
        ca.setTime(mDate);
        ca.add(Calendar.DATE, daypos);
        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MILLISECOND, 0);
        return ca.getTime();
    }

    public static Date getDate(Date mDate, int monthpos, int daypos) {
        Calendar ca = new GregorianCalendar();
        ca.setTime(mDate);
        // Months are added before days. When the target month is shorter, the day is first clamped
        // to that month's last day, and daypos is counted from there.
        ca.add(Calendar.MONTH, monthpos);
        ca.add(Calendar.DATE, daypos);
        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MILLISECOND, 0);
        return ca.getTime();
    }

    public static Date getDate(Date mDate, int yearpos, int monthpos, int daypos) {
        Calendar ca = new GregorianCalendar();
        ca.setTime(mDate);
        // Years are added first, then months, then days, so a leap day plus one year clamps to the
        // last day of February before the other shifts apply.
        ca.add(Calendar.YEAR, yearpos);
        ca.add(Calendar.MONTH, monthpos);
        ca.add(Calendar.DATE, daypos);
        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MILLISECOND, 0);
        return ca.getTime();
    }

    public static Date getTime(int daypos, int hourpos, int minpos, int secpos) {
        Date mDate = new Date();
        return getTime(mDate, daypos, hourpos, minpos, secpos);
    }

    public static Date getTime(Date mDate, int daypos, int hourpos, int minpos,
                               int secpos) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(mDate);
        // Each add carries into larger fields. For example, minpos 90 moves the time forward 1
        // hour 30 minutes, and hourpos -1 just after midnight lands on the previous day.
        cal.add(Calendar.DATE, daypos);
        cal.add(Calendar.HOUR_OF_DAY, hourpos);
        cal.add(Calendar.MINUTE, minpos);
        cal.add(Calendar.SECOND, secpos);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date getDateByStr(String str) {
        return getDateByStr(str, 0);
    }

    public static Date getDateByStr(String str, int i) {
        Date date;
        try {
            // parse only needs a matching prefix, so text after the seconds is ignored, but text
            // with no time part fails. Parsing is lenient by default, so out-of-range fields roll
            // over; for example, month 13 becomes January of the next year.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(str);

            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            calendar.set(Calendar.MILLISECOND, 0);
            date = calendar.getTime();
        } catch (Exception e) {
            // Any failure, including a null str, retries once on the same input with i raised to
            // 1. A call that already has i at 1 or more returns null.
            if (i < 1)
                return getDateByStr(str, ++i);
            else
                date = null;
        }
        return date;
    }

    public static Date getTimeByStr(String str) {
        return getTimeByStr(str, 0);
    }

    public static Date getTimeByStr(String str, int i) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(str);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            calendar.set(Calendar.MILLISECOND, 0);
            date = calendar.getTime();
        } catch (Exception e) {
            if (i < 1)
                return getTimeByStr(str, ++i);
            else
                date = null;
        }
        return date;
    }

    public static String getStrByDate(Date mDate) {
        if (mDate == null) {
            return "";
        }
        String strResult = "";
        try {
            strResult = new SimpleDateFormat("yyyy-MM-dd")
                    .format(mDate);
        } catch (Exception e) {
            strResult = "";
        }
        return strResult;
    }

    public static String getStrByTime(Date mDate) {
        if (mDate == null) {
            return "";
        }
        String strResult = "";
        try {
            strResult = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(mDate);
        } catch (Exception e) {
            strResult = "";
        }
        return strResult;
    }

    public static int getIntervalDays(Date startDate, Date endDate)
            throws ParseException {
        // Integer division truncates toward zero: dates 47 hours apart give 1 day, and an end 25
        // hours before the start gives -1. The declared ParseException is never thrown here, but
        // callers must still catch it.
        return (int) ((endDate.getTime() - startDate.getTime()) / 1000 / 60 / 60 / 24);
    }

    public static int getIntervalHours(Date startDate, Date endDate)
            throws ParseException {
        return (int) ((endDate.getTime() - startDate.getTime()) / 1000 / 60 / 60);
    }

    public static int getIntervalSecond(Date startDate, Date endDate)
            throws ParseException {
        return (int) ((endDate.getTime() - startDate.getTime()) / 1000);
    }

    public static Date getMonthFirstDay(Date mDate) {
        if (mDate == null)
            mDate = new Date();
        Calendar ca = new GregorianCalendar();
        ca.setTime(mDate);
        // Sets the day of the month to 1 and the time to midnight, using the month of mDate, or of
        // now when mDate is null.
        ca.set(Calendar.DAY_OF_MONTH, 1);

        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MILLISECOND, 0);
        return ca.getTime();
    }

    public static Date getMonthLastDay(Date mDate) {
        if (mDate == null)
            mDate = new Date();
        Calendar ca = new GregorianCalendar();
        ca.setTime(mDate);
        // getActualMaximum gives 28, 29, 30 or 31 for the month in question. The result is
        // midnight at the start of that last day, not its end.
        ca.set(Calendar.DAY_OF_MONTH, ca
                .getActualMaximum(Calendar.DAY_OF_MONTH));

        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MILLISECOND, 0);
        return ca.getTime();
    }

    // 获取年份
    public static int getYear(Date date) throws Exception {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    // 获取月份
    public static int getMonth(Date date) throws Exception {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar counts months from 0, so 1 is added to return a value from 1 to 12.
        return cal.get(Calendar.MONTH) + 1;
    }

    // 获取一年中第几周
    public static int getWeek(Date date) throws Exception {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Week numbering follows the default locale's first day of the week and minimal days in
        // the first week. A late-December date that the calendar already counts as week 1 of the
        // next year is reported as week 53 instead.
        int week = cal.get(Calendar.WEEK_OF_YEAR);
        if (cal.get(Calendar.MONTH) == Calendar.DECEMBER && week == 1)
            week = 53;
        return week;
    }

    // 获取当月第几天
    public static int getDayInMonth(Date date) throws Exception {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static Date getYearByStr(String str) {
        Date date = null;
        try {
            // Returns midnight on January 1 of the parsed year, or null when parsing fails. A null
            // str throws NullPointerException, which this catch does not handle.
            date = yearFormat.parse(str);
        } catch (ParseException e) {
        }
        return date;
    }

    public static String getStrByYear(Date mDate) {
        if (mDate == null) {
            return "";
        }
        String strResult = "";
        try {
            strResult = yearFormat.format(mDate);
        } catch (Exception e) {
        }
        return strResult;
    }


}
