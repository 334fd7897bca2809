/*
 * Character style that overrides the text size. createSizedText uses it to format a number with
 * one decimal and give only the digit after the point a separate size.
 */
package app.core.text;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import java.util.Locale;

public class TextSizeSpan extends CharacterStyle {
    private float textSize;

    // 小数点后一位使用单独的字号
    public static CharSequence createSizedText(float size, float decimalSize) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Locale.ENGLISH guarantees a "." decimal separator, which the indexOf below depends on.
        spannableStringBuilder.append(String.format(Locale.ENGLISH, "%.1f", Float.valueOf(size)));
        String text = spannableStringBuilder.toString();
        // Example: 3.14 formats as "3.1"; the point is at index 1, so start is 2 and the span
        // covers only the "1".
        int start = 1 + text.indexOf(".");
        TextSizeSpan textSizeSpan = new TextSizeSpan();
        textSizeSpan.textSize = decimalSize;
        spannableStringBuilder.setSpan(textSizeSpan, start, start + 1, 33);
        return spannableStringBuilder;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTextSize(this.textSize);
    }
}
