package com.dalbera.video.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.widget.text.CompoundTextView;

import app.util.Dimens;

/**
 * A CompoundTextView that reports a fixed compound width and height of Dimens.dp27 through its two
 * overridden getters.
 */
public class VideoTitleView extends CompoundTextView {
    public VideoTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.dp27;
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.dp27;
    }
}
