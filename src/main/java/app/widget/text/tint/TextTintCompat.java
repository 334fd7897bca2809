package app.widget.text.tint;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Tints a text view's compound drawables with one colour, through the compat call that works on
 * every API level.
 */
public class TextTintCompat {

    public static void apply(TextView text, int color) {
        TextViewCompat.setCompoundDrawableTintList(text, ColorStateList.valueOf(color));
    }
}
