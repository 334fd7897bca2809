/*
 * Image view that keeps the RatioImageView behaviour and, when flagged as holding a video, paints
 * a play icon centred over the image. onLayout recomputes the icon bounds from the view size, and
 * onDraw paints the icon after the image so it sits on top.
 */
package com.dalbera.android.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dalbera.android.R;
import com.dalbera.lib.widget.icon.RatioImageView;

public class VideoIconView extends RatioImageView {

    /**
     * Loaded once per instance when the field is initialised; its bounds stay empty until the
     * first onLayout.
     */
    private Drawable playIcon = getResources().getDrawable(R.drawable.icon_video_play_big);

    private boolean hasVideo;

    public VideoIconView(Context context) {
        super(context);
    }

    public VideoIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasVideo) {
            playIcon.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Centres the icon in the view: a 200x120 view with a 48x48 icon gives bounds (76, 36,
        // 124, 84).
        int l = (getWidth() - playIcon.getIntrinsicWidth()) / 2;
        int t = (getHeight() - playIcon.getIntrinsicHeight()) / 2;
        int r = l + playIcon.getIntrinsicWidth();
        int b = t + playIcon.getIntrinsicHeight();
        playIcon.setBounds(l, t, r, b);
    }

    /**
     * Setting the flag does not call invalidate, so the icon appears or disappears only on the
     * next redraw.
     */
    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }


}
