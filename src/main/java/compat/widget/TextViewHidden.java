/*
 * Offers reflective accessors for private TextView fields, with zero defaults for the numeric
 * ones. It also has a line-spacing getter that uses the public API where it exists.
 */
package compat.widget;

import android.os.Build;
import android.widget.TextView;

import compat.reflect.FieldRefBuilder;

public final class TextViewHidden {
    public static final Class textViewClass = TextView.class;
    /**
     * No default is set, so a failed read returns null.
     */
    public static final FieldRefBuilder singleLine = new FieldRefBuilder<>()
            .setTargetClass(TextView.class)
            .setFieldName("mSingleLine");
    public static final FieldRefBuilder<Integer> cursorDrawableRes = new FieldRefBuilder<Integer>()
            .setTargetClass(TextView.class)
            .setFieldName("mCursorDrawableRes")
            .setDefaultValue(0);
    public static final FieldRefBuilder<Float> spacingAdd = new FieldRefBuilder<Float>()
            .setTargetClass(TextView.class)
            .setFieldName("mSpacingAdd")
            .setDefaultValue(0.0f);
    public static final FieldRefBuilder<Integer> curTextColor = new FieldRefBuilder<Integer>()
            .setTargetClass(TextView.class)
            .setFieldName("mCurTextColor")
            .setDefaultValue(0);
    public static final FieldRefBuilder<Integer> highlightColor = new FieldRefBuilder<Integer>()
            .setTargetClass(TextView.class)
            .setFieldName("mHighlightColor")
            .setDefaultValue(0);

    /**
     * From Jelly Bean (API 16) the public getter is used. Before that, spacingAdd returns its
     * default 0.0f on a failed read, so the older path yields 0 instead of throwing.
     */
    public static float getLineSpacing(TextView textView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return textView.getLineSpacingExtra();
        }
        // Older releases have no public getter, so the field is read directly
        return (float) spacingAdd.get(textView);
    }
}
