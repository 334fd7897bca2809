/*
 * Handles taps on the dark option of the theme screen, bound to both its text and its status view.
 * onClick wraps the click with a join point and hands it to TaskExecutor.aroundOnClick.
 * invokeSystemTheme applies theme mode 1 to the screen and to stored settings.
 */
package app.settings.bridge;

import android.view.View;

import app.analytics.SettingConfigHelper;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SystemThemeClickListener implements View.OnClickListener {
    private final ThemeSwitchFragment fragment;

    public SystemThemeClickListener(ThemeSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // The join point and closure state carry this listener and the clicked view; the state
            // array is ordered listener, view, join point.
            TaskExecutor.getInstance().aroundOnClick(new IpChangeCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart staticPart;

    // Static join point describing this onClick execution
    static {
        Factory factory = new Factory("ThemeSwitchFragment.java", SystemThemeClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.ThemeSwitchFragment$3", "android.view.View", "v", "", "void"), 57);
    }

    public static final void invokeSystemTheme(SystemThemeClickListener receiver, View view, JoinPoint joint) {
        // Mode 1 selects the dark status, deselects normal and, since it is not 2, unchecks the
        // automatic switch and keeps the normal/dark layout visible; the stored setting is written
        // after the screen update.
        receiver.fragment.updateThemeMode(1);
        SettingConfigHelper.getInstance().setThemeMode(1);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
