package app.widget.text.tint;

import android.widget.TextView;

/**
 * Gives a text view's text one colour.
 */
public class TextTintModern {

    public static void apply(TextView text, int color) {
        text.setTextColor(color);
    }
}
