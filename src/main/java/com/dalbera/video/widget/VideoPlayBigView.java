package com.dalbera.video.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that is clickable exactly when it is visible, so a hidden or gone instance never
 * takes clicks.
 */
public class VideoPlayBigView extends AppCompatImageView {

    public VideoPlayBigView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        setClickable(visibility  == VISIBLE);
    }
}
