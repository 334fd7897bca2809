/*
 * A TextView that reports each of its measure passes through an optional callback.
 */
package com.dalbera.lib.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class MaxLineTextView extends TextView
{
    private OnMaxLineListener listener;

    public MaxLineTextView(Context context)
    {
        super(context);
    }

    public MaxLineTextView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MaxLineTextView(Context context, @Nullable AttributeSet attrs,
                           int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public MaxLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                           int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fires after every measure pass, whatever the line count, and a single layout can measure
        // several times. Because it runs after super.onMeasure, the callback sees the newly
        // measured size and text layout; with no listener set, nothing happens.
        if (listener != null)
        {
            listener.onMaxLine();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setOnMaxLineTextViewListener(OnMaxLineListener listener)
    {
        this.listener = listener;
    }

    public interface OnMaxLineListener
    {
        void onMaxLine();
    }
}
