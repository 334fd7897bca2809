/*
 * Image view that, when flagged as a game-detail view, draws its drawable itself and keeps its
 * aspect ratio. A tall image fills the view in portrait and is fitted to the height and centred
 * horizontally in landscape. A wide or square image is fitted to the width and centred vertically.
 * Without the flag, the parent class draws it.
 */
package app.aop.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.dalbera.lib.widget.icon.RatioImageView;

import app.util.ViewUtils;

public class AspectRatioImageView extends RatioImageView {

    public float rotation = 0;
    public boolean gameDetail = false;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (gameDetail) {
                Drawable drawable = this.getDrawable();
                int drawableWidth = drawable.getIntrinsicWidth();
                int drawableHeight = drawable.getIntrinsicHeight();
                int width = getWidth();
                int height = getHeight();

                canvas.save();


                if (drawableHeight > drawableWidth) {
                    if (ViewUtils.isLandscape(ViewUtils.unwrapContext(getContext()))) {
                        // Fit to height: a 100x200 image in a 300x400 view gives scaledWidth
                        // 100*400/200=200 and offsetX (300-200)/2=50, so the bounds run from 50 to
                        // 250.
                        int scaledWidth = drawableWidth * height / drawableHeight;
                        int offsetX = (width - scaledWidth) / 2;
                        getDrawable().setBounds(offsetX, 0, offsetX + scaledWidth, height);
                    } else {
                        getDrawable().setBounds(0, 0, width, height);
                    }
                } else {
                    // Fit to width, centred vertically. A negative offsetY means the scaled image
                    // overflows the top and bottom of the view by equal amounts.
                    int scaledHeight = drawableHeight * width / drawableWidth;
                    int offsetY = (height - scaledHeight) / 2;
                    getDrawable().setBounds(0, offsetY, width, offsetY + scaledHeight);
                }
                getDrawable().draw(canvas);
                canvas.restore();
            } else
                super.onDraw(canvas);
        } catch (Exception e) {
        }
    }

    public void setIsGameDetail(
            boolean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public void setRotation(
            float rotation) {
        this.rotation = rotation;
    }
}
