/*
 * Shows a frame animation while visible. Each switch to VISIBLE loads the loading animation
 * resource and starts it. Any other visibility, or detaching from the window, stops the current
 * drawable. The drawable is always cast to AnimationDrawable, so any other image set on this view
 * fails that cast.
 */
package com.dalbera.lib.widget.loading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.icon.FitScaleImageView;

public class LoadingView extends FitScaleImageView
{
    public LoadingView(Context context)
    {
        super(context);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getDrawable() != null)
        {
            ((AnimationDrawable)getDrawable()).stop();
        }
    }

    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE)
        {
            // The resource is set on every switch to visible, before the animation is started.
            setImageResource(R.drawable.drawable_loading_animation);
            ((AnimationDrawable)getDrawable()).start();
        }
        else if (getDrawable() != null)
        {
            ((AnimationDrawable)getDrawable()).stop();
        }
    }
}
