// Stand-in for utilcode's TimeUtils (1.x API): date strings in "yyyy-MM-dd HH:mm:ss" unless the
// caller passes a format; unparsable text gives null / -1.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    private static DateFormat defaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static Date string2Date(String time) {
        try {
            return defaultFormat().parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static long string2Millis(String time) {
        Date date = string2Date(time);
        return date == null ? -1 : date.getTime();
    }

    public static String millis2String(long millis) {
        return millis2String(millis, defaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** |time0 - time1| in the given unit (milliseconds per unit, e.g. 86400000 for days). */
    public static long getTimeSpan(String time0, String time1, int unit) {
        return Math.abs(string2Millis(time0) - string2Millis(time1)) / unit;
    }
}
