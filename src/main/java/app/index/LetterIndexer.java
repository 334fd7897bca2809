package app.index;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The index letter a label is grouped under in the installed-apps list.
 */
public class LetterIndexer {

    /**
     * The label's first character in upper case ('#' for an empty label); callers put anything that
     * is not A-Z under '#'.
     */
    public static char getFirstLetter(String label) {
        String text = label == null ? "" : label.trim();
        if (TextUtils.isEmpty(text)) {
            return '#';
        }
        return text.substring(0, 1).toUpperCase(Locale.ENGLISH).charAt(0);
    }
}
