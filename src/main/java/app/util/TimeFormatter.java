/*
 * Static helpers that turn millisecond or second timestamps into fixed English-locale date, time
 * and relative-age strings, and durations in seconds into clock-style text. A few of them accept
 * either seconds or milliseconds by treating small values as seconds. The class also extends
 * ListenerRegistry and keeps a singleton that stores the application instance when it is built.
 */
package app.util;

import android.app.Application;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import app.listener.registry.ListenerRegistry;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatter<T> extends ListenerRegistry<T> {
    /**
     * Unit constants in milliseconds; for example, DAY_MILLIS = 1000 × 60 × 60 × 24 = 86,400,000.
     */
    public static final long SECOND_MILLIS = 1000;
    public static final long MINUTE_MILLIS = 1000 * 60;
    public static final long HOUR_MILLIS = MINUTE_MILLIS * 60;
    public static final long DAY_MILLIS = HOUR_MILLIS * 24;
    private static volatile TimeFormatter instance;
    public Application application = null;

    public TimeFormatter() {

        this.setApplication(LibApplication.instance);
    }

    public static String formatDateCompact(Long stamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyMMdd", Locale.ENGLISH);
        return format.format(new Date(stamp));
    }

    public static String formatDateSlash(Long stamp) {
        // Values below 10,000,000,000 are taken as seconds and scaled to milliseconds, so
        // 1,600,000,000 becomes 1,600,000,000,000. Larger values are used as milliseconds
        // unchanged.
        if (stamp < 10000000000L) stamp *= 1000;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        return format.format(new java.util.Date(stamp));
    }

    public static String formatDateSlashYmd(Long stamp) {
        if (stamp < 10000000000L) stamp *= 1000;
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        return format.format(new java.util.Date(stamp));
    }

    public static String formatRelativeTime(Long stamp) {
        long time = System.currentTimeMillis() - stamp;
        // Age buckets use integer division: under 60,000 ms gives the new text, under an hour
        // gives whole minutes, and under a day gives whole hours. For example, 150,000 ms gives 2
        // minutes and 7,500,000 ms gives 2 hours. A stamp in the future has a negative age and
        // also gets the new text.
        if (time < 60000) return LibApplication.instance.getResources().getString(R.string.playmods_text_time_type_new);
        if (time < 60000 * 60) return LibApplication.instance.getResources().getString(R.string.playmods_text_time_type_minute, String.valueOf(time / 60000));
        if (time < 60000 * 60 * 24) return LibApplication.instance.getResources().getString(R.string.playmods_text_time_type_hours, String.valueOf(time / (60000 * 60)));
        Date date = new Date(stamp);
        Date now = new Date(System.currentTimeMillis());
        // Older stamps show the year only when it differs from the current calendar year. getYear
        // returns years since 1900 on both sides, so the comparison still holds.
        if (now.getYear() > date.getYear()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            return format.format(date);
        }
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.ENGLISH);
        return format.format(date);
    }

    public static String formatHourMinute(Long stamp) {
        // Locale.ENGLISH keeps the digits and separators the same whatever the device locale is;
        // the time zone is the device default.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        return format.format(new Date(stamp));
    }

    public static String formatDateTime(Long stamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return format.format(new Date(stamp));
    }

    public static String formatDate(Long stamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return format.format(new Date(stamp));
    }

    public static String formatDateMinute(Long stamp) {
        if (stamp < 10000000000L) stamp *= 1000;
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH);
        return format.format(new java.util.Date(stamp));
    }

    public static String formatDuration(long duration, boolean force) {
        // Duration is in seconds. The hour field appears when force is set or the duration is over
        // 3,600: 3,725 gives 01:02:05 and 125 gives 02:05, while exactly 3,600 without force gives
        // 60:00.
        if (force || duration > 60 * 60) return String.format(Locale.ENGLISH, "%02d:%02d:%02d", duration / 3600, (duration / 60) % 60, duration % 60);
        return String.format(Locale.ENGLISH, "%02d:%02d", duration / 60, duration % 60);
    }

    /**
     * The constructor is public, so other instances can exist beside this shared one.
     */
    public static TimeFormatter getInstance() {
        if (instance == null) {
            synchronized (TimeFormatter.class) {
                if (instance == null) {
                    instance = new TimeFormatter();
                }
            }
        }
        return instance;
    }

    private void setApplication(Application application) {
        this.application = application;
    }
}
