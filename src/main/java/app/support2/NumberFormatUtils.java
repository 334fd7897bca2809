/*
 * Formats counts for display, abbreviating 1000 and up with a K suffix, and hides a TextView whose
 * text is empty.
 */
package app.support2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public class NumberFormatUtils {

    // 1500 -> "1.5K"  | 800 -> "800"
    public static String formatCount(int num) {
        if (num < 1000) return String.valueOf(num);
        // Locale.US keeps the decimal point a dot; 1049 rounds to "1.0K".
        return String.format(Locale.US, "%.1fK", num / 1000f);
    }

    // 空数据则隐藏
    public static void setTextOrHide(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

}
