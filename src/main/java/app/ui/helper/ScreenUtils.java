/*
 * Converts between dp, sp and pixels and reports screen size using the application's
 * DisplayMetrics. The context comes from UIApp when the class loads, and the metrics object and
 * both screen sizes are cached on first read and reused afterwards.
 */
package app.ui.helper;

import android.content.Context;
import android.util.DisplayMetrics;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

/**
 * 获取屏幕的宽或者高，以及单位换算
 */
public class ScreenUtils {
    public static Context appContext;
    public static DisplayMetrics displayMetrics;

    public static int screenWidth; //屏幕宽
    public static int screenHeight; //屏幕高

    static {
        appContext = UIApp.getInstance();
    }

    public static int dp2px(float dp) {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        // Adding 0.5 before truncating rounds to nearest for positive values: 10dp at density 2.75
        // is 27.5 + 0.5, giving 28.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     *
     * @param pxValue px值
     */
    public static float px2sp(float pxValue) {
        final float fontScale = getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, e.g. 42px at 2.625 gives 16sp.
        return (pxValue / fontScale);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param spValue sp值
     */
    public static float sp2px(float spValue) {
        final float fontScale = getDisplayMetrics().scaledDensity;
        return (spValue * fontScale);
    }

    public static DisplayMetrics getDisplayMetrics() {
        if (displayMetrics == null) {
            displayMetrics = appContext.getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    public static int getScreenHeight() {
        // Zero means not yet read, so a display reporting zero is looked up again on every call.
        if (screenHeight == 0) {
            screenHeight = getDisplayMetrics().heightPixels;
        }
        return screenHeight; //屏幕高
    }

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            screenWidth = getDisplayMetrics().widthPixels;
        }
        return screenWidth; //屏幕宽
    }

    public static int px2dp(float pxValue) {
        final float scale = getDisplayMetrics().density;
        // Rounded like dp2px: 100px at density 3 is 33.33 + 0.5, truncated to 33.
        return (int) (pxValue / scale + 0.5f);
    }
}
