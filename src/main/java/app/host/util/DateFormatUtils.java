/*
 * Turns a timestamp into a display string in one of four fixed patterns. Each method first treats
 * values below 10,000,000,000 as seconds and scales them to milliseconds. It then formats with a
 * fresh SimpleDateFormat, which uses the default locale and time zone.
 */
package app.host.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期处理工具类
 *
 */
public class DateFormatUtils {

    /**
     * 格式化日期:yyyy/MM/dd
     *
     * @param time
     * @return
     */
    public static String formatDate(Long time) {
        // Example: 1,600,000,000 is below the threshold, so it becomes 1,600,000,000,000 ms, while
        // a millisecond value is already far above it and passes through unchanged. A null
        // argument throws on unboxing here.
        if (time < 10000000000l) {
            time = time * 1000;
        }
        SimpleDateFormat fmt = new SimpleDateFormat();

        fmt.applyPattern("yyyy/MM/dd");

        return fmt.format(new Date(time));
    }

    /**
     * 格式化日期:MM/dd HH:mm
     *
     * @param time
     * @return
     */
    public static String formatShortDateTime(Long time) {
        if (time < 10000000000l) {
            time = time * 1000;
        }
        SimpleDateFormat fmt = new SimpleDateFormat();

        fmt.applyPattern("MM/dd HH:mm");

        return fmt.format(new Date(time));
    }

    /**
     * 格式化日期:yyyy.MM.dd
     *
     * @param time
     * @return
     */
    public static String formatDotDate(Long time) {
        if (time < 10000000000l) {
            time = time * 1000;
        }

        SimpleDateFormat fmt = new SimpleDateFormat();

        fmt.applyPattern("yyyy.MM.dd");

        return fmt.format(new Date(time));
    }

    /**
     * 格式化日期:yyyy/MM/dd HH:mm
     *
     * @param time
     * @return
     */
    public static String formatDateTime(Long time) {
        if (time < 10000000000l) {
            time = time * 1000;
        }
        SimpleDateFormat fmt = new SimpleDateFormat();

        fmt.applyPattern("yyyy/MM/dd HH:mm");

        return fmt.format(new Date(time));
    }

}
