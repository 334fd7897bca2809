package app.util;

import android.text.TextUtils;

/**
 * Small text helpers.
 */
public class StringUtils {

    /**
     * The text itself, or "" when it is null or empty.
     */
    public static String emptyIfNullOrEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }
}
