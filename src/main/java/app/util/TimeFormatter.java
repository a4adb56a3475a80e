package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of millisecond timestamps in the device's time zone.
 */
public class TimeFormatter {
    private static final TimeFormatter INSTANCE = new TimeFormatter();

    public static TimeFormatter getInstance() {
        return INSTANCE;
    }

    private String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public String formatDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    public String formatDateTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public String formatYearMonth(long time) {
        return format("yyyy年MM月", time);
    }

    /**
     * "刚刚" within a minute, then minutes and hours ago, "昨天" for the day before, else the date.
     */
    public String formatRelative(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 3600000L) {
            return diff / 60000L + "分钟前";
        } else if (formatDate(time).equals(formatDate(System.currentTimeMillis()))) {
            return diff / 3600000L + "小时前";
        } else if (formatDate(time).equals(formatDate(System.currentTimeMillis() - 86400000L))) {
            return "昨天 " + format("HH:mm", time);
        }
        return formatDateTime(time);
    }
}
