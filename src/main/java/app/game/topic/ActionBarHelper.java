/*
 * Fades an action bar from transparent to opaque white as a list scrolls, and switches the title,
 * icons and status bar between light and dark styles to match. init must run first: it stores the
 * bar and activity, reads both title colours and starts in the light (non-dark) style. onScroll
 * then adds scroll deltas into an alpha, and calls setDark only when the bar reaches or leaves
 * full opacity.
 */
package app.game.topic;

import android.app.Activity;

import app.util.StatusBarUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.actionbar.ActionBasicLayout;

import net.pro.playmods.R;

/**
 * <pre>
 *     @Description: actionbar 逻辑控制
 * </pre>
 */
public class ActionBarHelper {
    private float maxScrollHeight;
    private float scrollOffset;
    private boolean isDark;
    private ActionBasicLayout actionBar;
    private boolean initialized;
    public Activity activity;
    private int whiteTitleColor;
    private int darkTitleColor;
    private static final String TAG = "a";

    /**
     * Runs only once; later calls are ignored, so the first activity and bar passed in stay bound.
     */
    public void init(Activity activity, ActionBasicLayout actionBar) {
        if (initialized) return;
        initialized = true;

        this.activity = activity;
        this.actionBar = actionBar;


        //标题颜色
        whiteTitleColor = LibApplication.instance.getResources().getColor(R.color.color_common_white);
        darkTitleColor = LibApplication.instance.getResources().getColor(R.color.color_text);

        // Alpha byte 0x00 keeps the bar fully transparent white until scrolling begins.
        actionBar.setBackgroundColor(0x00FFFFFF);
        actionBar.setNavigationIcon(com.dalbera.lib.R.drawable.drawable_selector_actionbar_back_white_2_black);

        setDark(false);
    }

    public boolean isDark() {
        return isDark;
    }

    public void setDark(boolean isDark) {
        this.isDark = isDark;
        if (isDark) {
            actionBar.setTitleColor(darkTitleColor);
        } else {
            actionBar.setTitleColor(whiteTitleColor);
        }
        actionBar.setNavigationIconSelect(isDark);
        actionBar.setMenuItemSel(isDark);
        StatusBarUtils.setLightStatusBar(activity, isDark);
    }

    /**
     * Example: a bar 200 high and an offset of 100 give min(0.5, 1) * 255 = 127.5, cast to 127;
     * offsets of 200 or more give 255 and the dark style. The offset never drops below 0. If init
     * has not run, actionBar is null and the exception is caught and printed.
     */
    public void onScroll(int scrollY) {
        try {
            scrollOffset += scrollY;
            if (scrollOffset < 0) scrollOffset = 0;
            if (maxScrollHeight == 0) maxScrollHeight = actionBar.getHeight();
            //最小0 最大255
            int maxAlpha = 255;
            int alpha = (int) (Math.min(scrollOffset / maxScrollHeight, 1) * maxAlpha);
            int newColor = (0xFFFFFF & 0x00FFFFFF) | (alpha << 24);
            actionBar.setBackgroundColor(newColor);

            boolean oldDark = isDark;
            //文字颜色变化
            if (oldDark && alpha != maxAlpha) {
                setDark(false);
            } else if (!oldDark && alpha == maxAlpha) {
                setDark(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
