/*
 * Converts between dp, sp and pixels, and reads colors and drawables, using display metrics
 * captured once when the shared instance is first built. dpToPx memoizes its result for each dp
 * value, while the other conversions compute directly from the stored densities.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalbera.lib.app.LibApplication;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DisplayHelper {
    private float density = 1.0F;
    /**
     * Maps a Float dp value to its rounded pixel size. It is a concurrent map so dpToPx can run on
     * several threads; a race only stores the same value twice.
     */
    private ConcurrentMap<Object, Integer> dimensionCache = new ConcurrentHashMap();
    private DisplayMetrics metrics = null;
    private Resources resources = null;
    private float scaledDensity = 1.0F;

    private DisplayHelper() {
        this.resources = LibApplication.instance.getResources();
        this.metrics = new DisplayMetrics();
        ((WindowManager) LibApplication.instance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(this.metrics);
        this.density = this.metrics.density;
        this.scaledDensity = this.metrics.scaledDensity;
    }

    private static volatile DisplayHelper instance = null;

    public static DisplayHelper getInstance() {
        if(instance == null) {
            synchronized (DisplayHelper.class) {
                if(instance == null) instance = new DisplayHelper();
            }
        }
        return instance;
    }

    public int dpToPx(float dp) {
        Integer px = this.dimensionCache.get(Float.valueOf(dp));
        if(px == null) {
            // Adds 0.5 and truncates: at density 2.75, 10 dp gives 27.5 + 0.5 = 28 px. Negative
            // inputs truncate toward zero instead.
            px = Integer.valueOf((int) ((this.density * dp) + 0.5f));
            this.dimensionCache.put(Float.valueOf(dp), px);
        }
        return px.intValue();
    }

    public int getColor(int colorRes) {
        return this.resources.getColor(colorRes);
    }

    public float getDensity(Context context) {
        return this.density;
    }

    public final DisplayMetrics getDisplayMetrics() {
        return this.metrics;
    }

    public Drawable getDrawable(int drawableRes) {
        return this.resources.getDrawable(drawableRes);
    }

    public int getScreenWidth() {
        return this.metrics.widthPixels;
    }

    public int pxToDp(Context context, float f) {
        // Uses the same rounding as dpToPx but is not cached: 100 px at density 2.75 gives 36.36 +
        // 0.5, which truncates to 36 dp.
        return (int) ((f / this.density) + 0.5f);
    }

    public float pxToSp(Context context, float f) {
        // The sp conversions use scaledDensity, which follows the user's font scale, and their
        // results are not rounded.
        return f / this.scaledDensity;
    }

    public float spToPx(Context context, float f) {
        return f * this.scaledDensity;
    }
}
