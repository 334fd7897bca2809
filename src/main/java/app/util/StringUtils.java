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

    /**
     * The text without surrounding blanks; "" for null or for the word "null" (how JSON's null
     * reads as text).
     */
    public static String normalize(String text) {
        String trimmed = text == null ? "" : text.trim();
        return "null".equals(trimmed) ? "" : trimmed;
    }

    /**
     * The text, or the fallback when it is empty or the word "null".
     */
    public static String defaultIfInvalid(String text, String fallback) {
        return TextUtils.isEmpty(text) || "null".equals(text) ? fallback : text;
    }
}
