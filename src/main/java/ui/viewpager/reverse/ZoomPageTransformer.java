/*
 * Scales and shifts pages during paging, so the centered page is drawn larger than the pages
 * around it.
 */
package ui.viewpager.reverse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomPageTransformer implements ViewPager.PageTransformer {
    private static final float minScale = 1f;
    private static final float maxScale = 1.2f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 1f) {
            // Example: position 0 gives scale 1.2, position 0.5 gives 1.1, and position 1 gives
            // 1.0.
            float scaleFactor = minScale + (1 - Math.abs(position)) * (maxScale - minScale);

            page.setScaleX(scaleFactor);
            if (position > 0f) {
                // Right-side pages shift left and left-side pages shift right by twice the scale
                // in pixels; a page at exactly 0 keeps its translation.
                page.setTranslationX(-(scaleFactor * 2));
            } else if (position < 0f) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        } else {
            // Pages beyond one width to the right are reset to normal size.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
