/*
 * Plain AppCompatTextView that adds no behaviour and offers only the one- and two-argument
 * constructors; layout inflation uses the two-argument one.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class LoadingTextView extends AppCompatTextView {
    public LoadingTextView(Context context) {
        super(context);
    }

    public LoadingTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
