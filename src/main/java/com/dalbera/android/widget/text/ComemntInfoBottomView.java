/*
 * Bar drawn by hand under a TextView's text: a background, a thin divider along the top, a rounded
 * reply box and two square icon cells at one end. onLayout computes every rectangle and icon bound
 * from the view size and the right-to-left flag. onDraw only paints those cached shapes, so the
 * bar looks right only after the first layout.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.android.R;
import com.dalbera.lib.app.LibApplication;

public class ComemntInfoBottomView extends AppCompatTextView {

    public Drawable faceIcon;

    /**
     * Read once at construction from LibApplication; a later change in layout direction is not
     * picked up.
     */
    private boolean isRtl;

    public Drawable imageIcon;

    public Drawable backgroundDrawable;

    public Paint paint;

    public int replyBgColor;

    public RectF replyRect;

    public int lineColor;

    public RectF lineRect;

    public ComemntInfoBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        faceIcon = getResources().getDrawable(R.drawable.icon_comment_face);
        imageIcon = getResources().getDrawable(R.drawable.icon_comment_image);
        // A colour resource loaded as a Drawable; onLayout sets its bounds to the whole view.
        backgroundDrawable = getResources().getDrawable(R.color.color_common_white);
        replyBgColor = getResources().getColor(R.color.color_comment_reply_bg);
        replyRect = new RectF();
        lineColor = getResources().getColor(R.color.color_line);
        lineRect = new RectF();
        isRtl = LibApplication.instance.isRtl();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Shapes are painted before super.onDraw so the text lies above them. The corner radius is
        // half the height by integer division: height 41 gives 20.
        canvas.save();
        backgroundDrawable.draw(canvas);
        paint.setColor(lineColor);
        canvas.drawRect(lineRect, paint);
        paint.setColor(replyBgColor);
        canvas.drawRoundRect(replyRect, getHeight() / 2, getHeight() / 2, paint);
        faceIcon.draw(canvas);
        imageIcon.draw(canvas);
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        lineRect.left = 0;
        lineRect.top = 0;
        lineRect.right = w;
        // The divider runs across the full width at the top and is as thick as common_line.
        lineRect.bottom = getResources().getDimension(R.dimen.common_line);

        // Each icon sits in an h-by-h cell. Left to right, the image cell is the rightmost square
        // and the face cell is just left of it; right to left, they mirror at the left edge. With
        // w=720 and h=96, the image cell starts at 624 and the face cell at 528 (RTL: 0 and 96).
        int startImageLeftX = isRtl ? 0 : (w - h);
        int startImageTopY = 0;
        {
            // Places the image icon within its cell: a 48-wide icon in a 96 cell starts 24 in from
            // the cell's left edge.
            int l = startImageLeftX + (h - imageIcon.getIntrinsicWidth()) / 2;
            int t = startImageTopY + (h - imageIcon.getIntrinsicWidth()) / 2;
            int r = l + imageIcon.getIntrinsicWidth();
            int b = t + imageIcon.getIntrinsicHeight();
            imageIcon.setBounds(l, t, r, b);
        }
        int startFaceLeftX = isRtl ? (startImageLeftX + h) : (startImageLeftX - h);
        int startFaceTopY = 0;
        {
            int l = startFaceLeftX + (h - faceIcon.getIntrinsicWidth()) / 2;
            int t = startFaceTopY + (h - faceIcon.getIntrinsicWidth()) / 2;
            int r = l + faceIcon.getIntrinsicWidth();
            int b = t + faceIcon.getIntrinsicHeight();
            faceIcon.setBounds(l, t, r, b);
        }
        backgroundDrawable.setBounds(0,0,w,h);

        float marginValue = getResources().getDimension(R.dimen.common_margin);
        float verticalMarginValue = getResources().getDimension(R.dimen.common_line_large);
        // The reply box lies between the margin and the face cell, inset top and bottom by
        // common_line_large. Left to right, it runs from common_margin to the face cell's left
        // edge (528 above). Right to left, it runs from just past the face cell (192) to w minus
        // the margin.
        float leftX = isRtl ? (startFaceLeftX + h) : marginValue;
        float leftY = verticalMarginValue;
        float faceRightX = isRtl ? (w - marginValue) : startFaceLeftX;
        float goalRightY = h - verticalMarginValue;
        replyRect.left = leftX;
        replyRect.top = leftY;
        replyRect.right = faceRightX;
        replyRect.bottom = goalRightY;
    }
}
