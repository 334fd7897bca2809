/*
 * Span that sets text color, size and boldness, plus a builder that formats a string and styles
 * part of it. The builder fills format with one argument and styles only that argument's
 * characters. With no argument it styles the whole format. It then appends an optional suffix
 * parsed as HTML, so links in the suffix become clickable HtmlLinkSpans.
 */
package app.text.span;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import com.dalbera.lib.app.LibApplication;

public class StyledSpan extends CharacterStyle {
    public int color;
    public float textSize;
    public boolean bold;

    /**
     * Sets the text color to the specified {@code color}.
     */
    public StyledSpan setColor(int color) {
        this.color = color;
        return this;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // A zero color or a non-positive size leaves the paint as it is. Boldness is always
        // written, so false also clears fake bold.
        if (color != 0) {
            paint.setColor(color);
        }
        if (textSize > 0f) {
            paint.setTextSize(textSize);
        }
        paint.setFakeBoldText(bold);
    }

    public static class StyledSpanBuilder {
        private String format;
        private String suffix;
        private String argument;
        private int color;
        private boolean bold;
        private float textSize;

        public StyledSpanBuilder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public StyledSpanBuilder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public StyledSpanBuilder setFormat(String format) {
            this.format = format;
            return this;
        }

        public StyledSpanBuilder setArgument(String argument) {
            this.argument = argument;
            return this;
        }

        public StyledSpanBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Resolves the color through the application's resources at call time; whichever of
         * setColor and setColorRes is called last wins.
         */
        public StyledSpanBuilder setColorRes(int colorRes) {
            color = LibApplication.instance.getResources().getColor(colorRes);
            return this;
        }

        public StyledSpanBuilder setFormatRes(int stringRes) {
            format = LibApplication.instance.getResources().getString(stringRes);
            return this;
        }

        public StyledSpanBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public CharSequence build() {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            CharSequence text;
            int start = 0;
            int end;
            // With no argument the whole format is styled, so format must be non-null.
            if (TextUtils.isEmpty(argument)) {
                text = format;
                end = text.length();
            } else {
                text = String.format(format, argument);
                // The argument's range is found in the formatted text: format "Found %s games"
                // with argument "12" gives "Found 12 games", start 6, end 8.
                start = text.toString().indexOf(argument);
                end = start + argument.length();
            }
            builder.append(text);
            StyledSpan what = new StyledSpan();
            what.color = color;
            what.textSize = textSize;
            what.bold = bold;
            builder.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(suffix)) {
                // The suffix goes through HtmlLinkBuilder with default settings, so newlines
                // become breaks and a tags become HtmlLinkSpans.
                CharSequence more = new HtmlLinkSpan.HtmlLinkBuilder()
                        .setText(suffix)
                        .build();
                builder.append(more);
            }
            return builder;
        }
    }
}
