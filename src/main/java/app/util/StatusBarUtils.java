/*
 * Handles status bar appearance for an activity. The singleton measures the status bar height when
 * it is built and exposes it in statusBarHeight. applyStatusBar makes the bar transparent with a
 * full-screen layout, and setLightStatusBar picks how to switch the icon and text colour by
 * platform level. From R it uses WindowInsetsControllerCompat, from M it toggles decor view flags,
 * and below M it tries the MIUI and then the Flyme window extensions through reflection.
 * Reflection failures are printed or ignored rather than thrown, so on other systems these calls
 * may have no effect.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.dalbera.lib.app.LibApplication;

import app.device.DeviceChecks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    // 0 MIUI    1 FLYME    2 M
    public final static int TYPE_MIUI = 0;
    public final static int TYPE_FLYME = 1;
    public final static int TYPE_ANDROID_M = 2;
    private static volatile StatusBarUtils instance;
    /**
     * Pixel height of the status bar, or 0 when none of the lookups in loadStatusBarHeight found
     * it; applyStatusBar retries the lookup while it is 0.
     */
    public int statusBarHeight = 0;

    private StatusBarUtils() {
        // LibApplication.instance is an application context, not an Activity, so the window-frame
        // fallback in loadStatusBarHeight cannot run from here.
        init(LibApplication.instance);
    }

    private void loadStatusBarHeight(Context context) {
        // Three lookups run in turn, and each later one runs only while the height is still 0: the
        // internal dimen class through reflection, then the public status_bar_height resource id,
        // and finally the top of the visible window frame.
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimens = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int heightId = field.getInt(dimens);
            statusBarHeight = context.getResources().getDimensionPixelSize(heightId);
        } catch (Exception e) {
            // 反射失败时改用其他方式获取
        }
        if (statusBarHeight == 0) {
            try {
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                        "android");
                if (resourceId > 0) {
                    statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                }
            } catch (Exception ignore) {

            }
        }
        if (statusBarHeight == 0) {
            // Only an Activity has a window to measure; for any other context the height stays 0
            // if both resource lookups failed.
            if (context instanceof Activity) {
                Rect frame = new Rect();
                ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                statusBarHeight = frame.top;
            }
        }
    }

    public static StatusBarUtils getInstance() {
        // Unlike the other singletons here, every call takes the class lock, not only the first
        // one.
        synchronized (StatusBarUtils.class) {
            if (instance == null) {
                instance = new StatusBarUtils();
            }
            return instance;
        }
    }

    /**
     * android6.0设置
     *
     * @param becomeNotchValue true表示黑色字体和图标样式false表示浅色字体和图标样式
     */
    public static void setLightStatusBarM(Activity act, boolean becomeNotchValue) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (becomeNotchValue) {
                // Both branches keep the other flags set earlier on the decor view and change only
                // the layout fullscreen and light status bar bits.
                act.getWindow().getDecorView().setSystemUiVisibility(
                        act.getWindow().getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Example: if the light bit is set, the OR keeps every flag and adds the
                // fullscreen layout bit, and then AND NOT clears only the light bit, which gives
                // light icons on a dark bar.
                act.getWindow().getDecorView().setSystemUiVisibility((act.getWindow().getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }

    /**
     * flyme设置
     *
     * @param becomeNotchValue true表示黑色字体和图标样式false表示浅色字体和图标样式
     */
    public static void setFlymeDarkIcon(Activity activity, boolean becomeNotchValue) {
        try {
            Window window = activity.getWindow();

            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields are looked up on the platform's LayoutParams class; where they don't
            // exist, getDeclaredField throws and the catch leaves the window unchanged.
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");

            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);

            // The static flag constant is read with a null receiver and supplies the bit mask;
            // only that bit of the per-window meizuFlags value is then changed.
            int originBits = darkFlag.getInt(null);
            int currentBits = meizuFlags.getInt(lp);

            if (becomeNotchValue) {
                currentBits |= originBits;
            } else {
                currentBits &= ~originBits;
            }

            meizuFlags.setInt(lp, currentBits);
            // setAttributes applies the changed parameters to the window.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置浅色/深色值
     */
    public static void setLightStatusBar(Activity act, boolean becomeNotchValue) {
        if (act == null) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // The checks run from the newest platform level down, so on M and above the MIUI and Flyme
        // paths are never taken.
        if (sdkInt >= Build.VERSION_CODES.R) {
            // The controller is fetched through the content view inside the activity's window;
            // true asks for dark icons on a light bar.
            View decorView = act.findViewById(android.R.id.content);
            if (decorView != null) {
                WindowInsetsControllerCompat controllerCompat =
                        ViewCompat.getWindowInsetsController(decorView);
                boolean value = becomeNotchValue;
                controllerCompat.setAppearanceLightStatusBars(value);
            }
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            // Below R, the type constant routes through setDarkMode to the matching method. A
            // pre-M device that is neither MIUI nor Flyme gets no change.
            setDarkMode(act, TYPE_ANDROID_M, becomeNotchValue);
        } else if (DeviceChecks.isMIUI()) {
            setDarkMode(act, TYPE_MIUI, becomeNotchValue);
        } else if (DeviceChecks.isFlyme()) {
            setDarkMode(act, TYPE_FLYME, becomeNotchValue);
        }
    }

    /**
     * MIUI设置
     *
     * @param becomeNotchValue true表示黑色字体和图标样式false表示浅色字体和图标样式
     */
    public static void setMiuiDarkIcon(Activity activity, boolean becomeNotchValue) {
        try {
            Window window = activity.getWindow();
            Class clazz = activity.getWindow().getClass();
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz
                    .getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing the flag as both sets that bit,
            // while passing 0 with the flag as the mask clears it; other extra flags are left
            // alone either way.
            if (becomeNotchValue) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param type             type 0 MIUI    1 FLYME    2 M
     * @param becomeNotchValue becomeNotchValue true表示黑色字体和图标样式false表示浅色字体和图标样式
     */
    public static void setDarkMode(Activity activity, int type, boolean becomeNotchValue) {
        // Any type other than the three constants falls through without making a change.
        switch (type) {
            case TYPE_MIUI:
                setMiuiDarkIcon(activity, becomeNotchValue);
                break;
            case TYPE_FLYME:
                setFlymeDarkIcon(activity, becomeNotchValue);
                break;
            case TYPE_ANDROID_M:
                setLightStatusBarM(activity, becomeNotchValue);
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTransparentFlags(Activity activity, Boolean enable, boolean navigation) {

        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        try {
            // enable is a boxed Boolean, so a null value unboxes into a NullPointerException,
            // which the catch below prints.
            if (enable) {
                attributes.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | attributes.flags);
            } else {
                attributes.flags = (attributes.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // navigation only ever adds FLAG_DIM_BEHIND; a false value leaves the existing flags
            // as they are.
            if (navigation) {
                attributes.flags = (WindowManager.LayoutParams.FLAG_DIM_BEHIND | attributes.flags);
            }
            window.setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 透明状态栏并全屏布局，becomeLightValue为true时同时隐藏导航栏
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setTransparentStatusBar(Activity activity, boolean becomeLightValue) {

        Window window = activity.getWindow();
        try {
            // The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so
            // the window draws the bar itself, which setStatusBarColor needs in order to take
            // effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (becomeLightValue) {
                // setSystemUiVisibility replaces all earlier flags rather than adding to them.
                // Immersive mode with a hidden navigation bar is used only when becomeLightValue
                // is true.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {                                                                //适配刘海屏
                WindowManager.LayoutParams params = window.getAttributes();
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 透明状态栏颜色
            window.setStatusBarColor(0x00FFFFFF);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param becomeLightValue true时同时隐藏导航栏
     */
    public void applyStatusBar(Activity activity, boolean becomeLightValue) {
        // Retried here with the activity, so the window-frame fallback can run if construction
        // left the height at 0.
        if (statusBarHeight == 0) {
            loadStatusBarHeight(activity);
        }
        setTransparentStatusBar(activity, becomeLightValue);
        // Must come after setTransparentStatusBar. That call overwrites the system UI flags, and
        // on M to Q this call ORs the light-bar bit back in; in the opposite order the bit would
        // be lost. Passing true always asks for dark icons.
        setLightStatusBar(activity, true);
    }

    public void init(Context context) {
        // Changes statusBarHeight only when a lookup finds a value, so an earlier non-zero height
        // survives a failed lookup.
        loadStatusBarHeight(context);
    }
}
