/*
 * Text view that draws a short rounded bar on each side of its horizontally centred text. onLayout
 * fixes the bars' vertical position in markRect. onDraw reuses that one rect for both bars,
 * rewriting only its left and right edges, and then lets the text draw on top.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.android.R;

import app.util.Dimens;

public class GameCategoryItemTitle extends AppCompatTextView {

    public Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by both bars: onLayout sets top and bottom, and onDraw overwrites left and right once
     * per bar.
     */
    public RectF markRect = new RectF();
    public float markGap = 0;
    public float markWidth = 0;
    public float markHeight = 0;
    
    public GameCategoryItemTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        markPaint.setColor(getResources().getColor(R.color.color_yellow));
        markGap = Dimens.dp4;
        markWidth = Dimens.dp17;
        markHeight = Dimens.dp4;
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        
        // rounded mark left of the centred text
        float startX = (getWidth() - getPaint().measureText(getText().toString())) / 2 -
                markGap - markWidth;
        // With width 200, text 60, gap 4 and bar width 17, the text starts at 70, so the bar spans
        // 49 to 66.
        markRect.left = startX;
        markRect.right = startX + markWidth;
        // Using the bar's own height as the corner radius rounds its ends fully.
        canvas.drawRoundRect(markRect , markRect.height() , markRect.height() , markPaint);
        
        // and the same mark right of it
        float endStartX = (getWidth() + getPaint().measureText(getText().toString())) / 2 +
                markGap;
        // With the same numbers, the text ends at 130, so this bar starts at 134 and ends at 151.
        markRect.left = endStartX;
        markRect.right = endStartX + markWidth;
        canvas.drawRoundRect(markRect , markRect.height() , markRect.height() , markPaint);
        
        canvas.restore();
        
        super.onDraw(canvas);
    }
    
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centres the bar inside the vertical padding: height 40, no padding and bar height 4 give
        // top 18, bottom 22.
        float y = (getHeight() - getPaddingTop() - getPaddingBottom() -  markHeight) / 2 + getPaddingTop();
        markRect.top = y;
        markRect.bottom = markRect.top + markHeight;
    }
}
