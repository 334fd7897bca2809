package app.helper;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Picks the clipboard texts that hold a web link.
 */
public class ClipboardTextFilter {

    public static boolean matches(String text) {
        return !TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text).find();
    }
}
