/*
 * Bare View that prepares an anti-aliased paint, a state starting at 0 and a padding rect; its
 * onDraw only calls the onDraw of View.
 */
package com.dalbera.android.widget.game.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalbera.lib.bean.game.GameInfo;

import app.util.Dimens;

public class GameDownloadHorizontalItemView extends View {

    public Paint paint;
    public int state;
    public Rect padding;
    public Rect tempRect;

    public GameDownloadHorizontalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        state = 0;
        padding = new Rect();
        tempRect = new Rect();

        // Only the left and top padding are set, to dp13 and dp12; right and bottom stay 0 from
        // new Rect().
        padding.left = Dimens.dp13;
        padding.top = Dimens.dp12;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setGameInfo(GameInfo gameInfo) {

    }
}
