/*
 * Packs a year, month and day into one decimal int and unpacks it, with year times 10000 plus
 * month times 100 plus day. For example, packDate(12, 3, 4) is 120304, which unpacks to 12, 3 and
 * 4 and formats as "0012-03-04". Month and day must stay between 0 and 99 for this to round-trip.
 */
package user.cache;

import java.util.Locale;

public class DateUtils {

    private static final int YEAR_FACTOR = 10000;
    private static final int MONTH_FACTOR = 100;
    private static final int DAY_FACTOR = 100;

    public static int packDate(int year, int month, int day) {
        return year * YEAR_FACTOR + month * MONTH_FACTOR + day;
    }

    public static int getYear(int packDate) {
        return packDate / YEAR_FACTOR;
    }

    public static int getMonth(int packDate) {
        return packDate % YEAR_FACTOR / MONTH_FACTOR;
    }

    public static int getDay(int packDate) {
        return packDate % DAY_FACTOR;
    }

    public static String formatDate(int packDate) {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", getYear(packDate), getMonth(packDate), getDay(packDate));
    }
}
