/*
 * An image view that overlays a fixed drawable at its bottom-right corner, drawn at its intrinsic
 * size on top of the image.
 */
package com.dalbera.lib.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalbera.lib.R;

public class DlgContentBg extends AppCompatImageView {

    private Drawable rightBottomDrawable;
    public DlgContentBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightBottomDrawable = context.getResources().getDrawable(R.drawable.shape_dlg_right_bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super so that it sits above the image content.
        rightBottomDrawable.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Anchors the corner drawable at its intrinsic size; for a 300x200 view and a 40x30
        // drawable the bounds are (260, 170, 300, 200).
        int l = getWidth() - rightBottomDrawable.getIntrinsicWidth();
        int t = getHeight() - rightBottomDrawable.getIntrinsicHeight();
        int r = rightBottomDrawable.getIntrinsicWidth() + l;
        int b = rightBottomDrawable.getIntrinsicHeight() + t;
        rightBottomDrawable.setBounds(l, t, r, b);
    }

}
