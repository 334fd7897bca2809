package com.dalbera.android.widget.game.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dalbera.android.R;

/**
 * Paints a full-size background drawable behind the children.
 */
public class GameHomeRecommendLayout extends RelativeLayout {

    private Drawable background = getResources().getDrawable(R.drawable.icon_game_home_recommend_bg);

    public GameHomeRecommendLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless told it draws, and this one paints its background there.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        background.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Set through setBounds, so the drawable also rescales after a resize, and after every
        // layout it covers the whole view.
        background.setBounds(0, 0, getWidth(), getHeight());
    }
}
