/*
 * An image tile that draws a choice marker in its top corner, on the right in LTR and on the left
 * in RTL. When selected, it also draws the pick number centred inside the marker. onLayout fixes
 * the marker bounds and the text baseline, and setPosition stores the number as text. onDraw
 * copies the view's drawable state into the marker before drawing it.
 */
package com.dalbera.android.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dalbera.android.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

import app.util.Dimens;

public class PictureLocalIcon extends RatioColorFilterImageView {

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Drawable choiceDrawable = null;

    /**
     * The marker's inset from the top and from the side edge, dp5 in pixels.
     */
    private int startOffset = 0;

    private float textBaseline = 0f;

    private String positionText = "";

    /**
     * Read once from LibApplication in the constructor, so this view does not pick up a later
     * direction change.
     */
    private boolean isRtl;

    public PictureLocalIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        startOffset = Dimens.dp5;
        choiceDrawable = getResources().getDrawable(R.drawable.drawable_selector_local_choice);
        textPaint.setColor(getResources().getColor(R.color.color_common_white));
        textPaint.setTextSize(Dimens.dp14);
        isRtl = LibApplication.instance.isRtl();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Copying the drawable state lets the selector marker follow the selected or pressed
        // state; the marker is drawn whether the view is selected or not.
        choiceDrawable.setState(getDrawableState());
        choiceDrawable.draw(canvas);
        if (isSelected()) {
            Rect rect = choiceDrawable.getBounds();
            // Centres the text in the marker: bounds left 10, width 40 and text width 8 give x =
            // 10 + 16 = 26.
            float x = rect.left + (rect.width() - textPaint.measureText(positionText))/2f;
            canvas.drawText(String.valueOf(positionText),x,textBaseline,textPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Example: a 200 px width, 15 px offset and 60 px intrinsic width give startX 125 in LTR;
        // RTL puts the marker 15 px from the left.
        int startX = isRtl?startOffset:(getWidth()-startOffset-choiceDrawable.getIntrinsicWidth());
        int startY = startOffset;
        choiceDrawable.setBounds(startX,startY,startX+choiceDrawable.getIntrinsicWidth(),startY+choiceDrawable.getIntrinsicHeight());
        // The top terms cancel, leaving (bottom − ascent + descent/2)/2; with bottom 75, ascent
        // −26 and descent 6 that gives (75 + 26 + 3)/2 = 52.
        textBaseline = ((choiceDrawable.getBounds().bottom+choiceDrawable.getBounds().top-choiceDrawable.getBounds().top-textPaint.ascent()+textPaint.descent()/2f)/2);
    }

    /**
     * The number appears only while the view is selected.
     */
    public void setPosition(int pos) {
        positionText = String.valueOf(pos);
        invalidate();
    }
}
