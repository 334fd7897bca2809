/*
 * Overlays an image with a tiled watermark of the share logo tilted by -30 degrees. The tile
 * rectangles are built once, on the first layout that has a logo, in rows that start at a random
 * leftward offset. onDraw then stamps the logo into each cached rectangle.
 */
package com.dalbera.android.widget.dlg.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.android.R;

import app.util.Dimens;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DlgShareImageView extends ImageView {

    private Drawable logo;

    private List<Rect> rects = new ArrayList<>();

    private Random random = new Random();

    private int spacing = Dimens.dp40;
    private int step = spacing;

    public DlgShareImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        
        logo = getResources().getDrawable(R.drawable.icon_share_logo);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (logo != null) {
            canvas.save();
            // logo旋转角度
            canvas.rotate(-30);
            for (Rect rect : rects) {
                logo.setBounds(rect);
                logo.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (logo != null) {
            // Tiles are kept across later layouts, so a size change does not rebuild them.
            if (!rects.isEmpty()) {
                return;
            }

            int w = getWidth();

            //生成点坐标
            int iw = logo.getIntrinsicWidth();
            int ih = logo.getIntrinsicHeight();
            // nextInt needs a positive bound, so the logo must have a positive intrinsic width;
            // each row starts between -2*iw + 1 and -iw, partly off the left edge.
            int x = -random.nextInt(iw) - iw;
            int y = 0;
            do {
                // A row wraps once x passes the width; e.g. with iw 100 and spacing 40, x advances
                // 140 per tile.
                if (x > w) {
                    x = -random.nextInt(iw) - iw;
                    // 换行: 上一行底部加间距
                    y = y + ih + step;
                }
                Rect rect = new Rect();
                rect.left = x;
                rect.top = y;
                rect.right = x + iw;
                rect.bottom = y + ih;
                x = x + iw + spacing;
                rects.add(rect);
            } while (rects.size() <= 50);


        }
    }
}
