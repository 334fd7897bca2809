package com.dalbera.android.widget.game.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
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
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        background.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The drawable's own bounds rect is changed in place, so after every layout it covers the
        // whole view.
        Rect bounds = background.getBounds();
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getHeight();
    }
}
