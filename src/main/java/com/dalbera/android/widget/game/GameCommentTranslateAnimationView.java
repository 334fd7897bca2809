/*
 * Text view that draws an icon stretched across its whole area behind the text, and spins the icon
 * about the centre while animation is on. setAnimation(true) posts a Choreographer frame callback
 * that adds 3 degrees and re-posts itself each frame. setAnimation(false) or detaching from the
 * window removes that callback. The angle is kept between runs, so a restart continues from the
 * last angle.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalbera.android.R;

public class GameCommentTranslateAnimationView extends TextView {

    private Drawable icon;

    private boolean rotating;

    private float rotation;

    public GameCommentTranslateAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        icon = context.getResources().getDrawable(R.drawable.icon_translate_rotate);
    }

    // turns the icon by 3 degrees every frame and schedules the next one
    private Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // On a 60 Hz display this adds up to 180 degrees per second.
            rotation += 3;
            invalidate();
            scheduleFrame();
        }
    };

    public void scheduleFrame() {
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the self-reposting callback would keep running after the view leaves the
        // window.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When not rotating, the icon is drawn upright and the stored angle is ignored.
        if (rotating) {
            canvas.save();
            canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
            icon.draw(canvas);
            canvas.restore();
        } else {
            icon.draw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The icon's bounds are reset to fill the view on every layout.
        icon.setBounds(0, 0, getWidth(), getHeight());
    }

    public void setAnimation(boolean anim) {
        rotating = anim;
        if (rotating) {
            scheduleFrame();
        } else {
            Choreographer.getInstance().removeFrameCallback(frameCallback);
        }
    }
}
