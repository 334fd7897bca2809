/*
 * Controls an activity window's system bars: it detects the navigation bar and its height,
 * switches status bar icons between dark and light, makes the status bar translucent, and toggles
 * immersive full screen. Dark icons are applied by one of three routes chosen by platform. Android
 * M and later use system UI flags, MIUI uses a window extra flag, and Flyme uses a layout-params
 * field, the last two reached through reflection. The lazily created singleton reads the status
 * bar height once, in its constructor, and the static helpers need no instance.
 */
package app.host.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.device.DeviceChecks;
import compat.reflect.SdkFlags;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemBarUtils {

    //小米
    public static final int MODE_MIUI = 0;
    //魅族
    public static final int MODE_FLYME = 1;
    //安卓M
    public static final int MODE_ANDROID_M = 2;

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    private static volatile SystemBarUtils instance = null;

    /**
     * In pixels; stays 0 if the reflective lookup in loadStatusBarHeight fails.
     */
    private int statusBarHeight = 0;

    /**
     * 是否有虚拟按键
     *
     * @param context
     * @return
     */
    public static boolean hasNavigationBar(Context context) {

        // Starts from the framework's config_showNavigationBar resource; getIdentifier returns 0
        // when it is missing, which leaves the default false.
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");

        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }

        try {
            // The qemu.hw.mainkeys system property then overrides the resource: "1" clears the
            // result and "0" sets it. Any other value, or a failed reflective call, keeps the
            // resource value.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);

            // SystemProperties.get is static, so the receiver passed to invoke is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");

            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception ignored) {
        }

        return hasNavigationBar;

    }

    public static SystemBarUtils getInstance() {
        if (instance == null) {
            synchronized (SystemBarUtils.class) {
                if (instance == null) {
                    instance = new SystemBarUtils();
                }
            }
        }
        return instance;
    }

    private SystemBarUtils() {
        // The height is read only once, here, from the application context; later changes are not
        // seen unless loadStatusBarHeight is called again.
        loadStatusBarHeight(UIApp.getInstance());
    }

    /**
     * 获取虚拟按键的高度
     *
     * @param context
     * @return
     */
    public static final int getNavigationBarHeight(Context context) {

        int result = 0;
        Resources rs = context.getResources();
        // If the dimen does not exist, id is 0 and getDimensionPixelSize throws; that is caught
        // and 0 is returned.
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        try {
            result = rs.getDimensionPixelSize(id);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 设置安卓M的状态栏文字深色模式
     *
     * @param activity
     * @param dark
     */
    public static void setAndroidMDarkText(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                // LIGHT_STATUS_BAR gives dark icons and LAYOUT_FULLSCREEN lays content under the
                // bar. Below M the method does nothing.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                // Clears every system UI visibility flag, not only the light-status-bar one, so
                // flags set by setTranslucentLollipop or setImmersiveMode are dropped too.
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    /**
     * 设置魅族的状态栏文字深色模式
     *
     * @param activity
     * @param dark
     */
    public static void setMeizuDarkIcon(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Flyme exposes the dark-icon bit as a static field and keeps per-window flags in a
            // hidden meizuFlags int. The bit is ORed in or masked out, and the params are written
            // back so the window applies them. On other systems the fields are missing and the
            // exception is swallowed.
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 设置状态栏深色模式
     *
     * @param context
     * @param answer
     */
    public static void setStatusBarDarkMode(Activity context, boolean answer) {
        // Only enabling dark mode goes further, so setStatusBarTranslucent's final call has no
        // effect; disableStatusBarDarkMode applies the change itself.
        if (!answer) {
            return;
        }
        // type stays -1 on devices below M that are neither MIUI nor Flyme, and
        // applyDarkModeByType ignores that value.
        int type = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            type = MODE_ANDROID_M;
        } else {
            if (SdkFlags.isMiui()) {
                type = MODE_MIUI;
            } else if (DeviceChecks.isFlyme()) {
                type = MODE_FLYME;
            }
        }

        applyDarkModeByType(context, type, answer);
    }

    /**
     * 设置小米的状态栏文字深色模式
     *
     * @param activity
     * @param dark
     */
    public static void setMiuiDarkIcon(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            Class<? extends Window> clazz = activity.getWindow().getClass();
            Class<?> layoutParams = Class
                    .forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams
                    .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            // setExtraFlags(value, mask) is looked up on the runtime window class. Passing the
            // flag as both value and mask sets it, while 0 with the flag as mask clears it. The
            // static flag field is read with getInt, so the object argument is ignored.
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * 设置状态栏深色模式
     *
     * @param context
     */
    public static void enableStatusBarDarkMode(Activity context) {
        setStatusBarDarkMode(context, true);
    }

    /**
     * 配置深色模式
     *
     * @param context
     * @param type
     * @param answer
     */
    public static void applyDarkModeByType(Activity context, int type, boolean answer) {
        // Unknown type values, including -1, fall to the default branch and change nothing.
        switch (type) {
            case MODE_MIUI:
                setMiuiDarkIcon(context, answer);
                break;
            case MODE_FLYME:
                setMeizuDarkIcon(context, answer);
                break;
            case MODE_ANDROID_M:
                setAndroidMDarkText(context, answer);
                break;
            default:
                break;
        }
    }

    /**
     * 设置取消状态栏深色模式
     *
     * @param context
     */
    public static void disableStatusBarDarkMode(Activity context) {
        // Makes the same platform choice as setStatusBarDarkMode, written as a nested conditional,
        // but always passes false, so it clears dark icons on whichever route applies.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? MODE_ANDROID_M
                : SdkFlags.isMiui() ? MODE_MIUI : DeviceChecks.isFlyme() ? MODE_FLYME : -1;
        applyDarkModeByType(context, type, false);
    }

    /**
     * 设置状态栏透明支持
     *
     * @param activity
     * @param on
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentKitKat(Activity activity, Boolean on, boolean fullScreen) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        try {
            final int bits = 0x04000000; // WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;//兼容4.4以下版本
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= bits;
            }
            // fullScreen also adds FLAG_DIM_BEHIND; setAttributes then pushes the edited params
            // back to the window.
            if (fullScreen) {
                winParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            }
            win.setAttributes(winParams);
        } catch (Exception e) {
        }
    }

    /**
     * 设置状态栏透明支持
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setTranslucentLollipop(Activity activity, boolean showHideStatusBar) {
        Window window = activity.getWindow();
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // true lays content behind both bars and hides the navigation bar in non-sticky
            // immersive mode. false only sets the layout-behind flags, so the bars stay visible.
            if (showHideStatusBar) {
                //隐藏导航栏
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);//全屏显示
            } else {
                //显示状态栏
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            //全面屏缺陷区
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // On Android P and later, content may extend into the display cutout along the
                // short edges.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }

            int statusBarColor = Color.TRANSPARENT;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status bar colour, which
            // is set to transparent so content shows through.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        } catch (Exception e) {
        }
    }

    /**
     * 设置状态栏隐藏
     *
     * @param activity
     * @param hide
     */
    public void setStatusBarTranslucent(Activity activity, boolean hide) {
        // 5.0以上可以改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, hide chooses whether the navigation bar is hidden as well.
            setTranslucentLollipop(activity, hide);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat the translucent flag is always turned on and hide only adds the dim flag;
            // below KitKat the window is not changed.
            setTranslucentKitKat(activity, true, hide);
        }

        setStatusBarDarkMode(activity, false);
    }

    public void loadStatusBarHeight(Context context) {
        try {
            // Reads the status_bar_height id from the internal R$dimen class by reflection, using
            // newInstance only to supply a receiver for the static field. Any failure leaves the
            // previous value, which is 0 on the first load.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int id = field.getInt(o);
            statusBarHeight = context.getResources()
                    .getDimensionPixelSize(id);
        } catch (Exception e) {
        }
    }

    /**
     * 设置
     *
     * @param activity
     * @param on
     */
    public void setImmersiveMode(Activity activity, boolean on) {
        Window currentWindow = activity.getWindow();

        if (on) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // on hides both bars in sticky immersive mode, so a swipe shows them briefly
                // before they hide again; content is laid out under them.
                currentWindow.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // off drops HIDE_NAVIGATION and FULLSCREEN so the bars come back, but content
                // stays laid out behind the status bar.
                currentWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    /**
     * 获取状态栏高度像素
     *
     * @return
     */
    public int getStatusBarHeight() {
        // Value captured at construction, or 0 if the lookup failed.
        return statusBarHeight;
    }

}
