/*
 * Handles taps on the normal option of the theme screen. onClick wraps the click in a
 * LightThemeCall closure for TaskExecutor.aroundOnClick. The closure's run calls invokeLightTheme,
 * which sets theme mode 0 on the screen and in stored settings.
 */
package app.settings.bridge;

import android.view.View;

import app.analytics.SettingConfigHelper;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LightThemeClickListener implements View.OnClickListener {
    private final ThemeSwitchFragment fragment;

    public LightThemeClickListener(ThemeSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // State is packed as listener, view, join point, the order LightThemeCall.run casts it
            // in.
            TaskExecutor.getInstance().aroundOnClick(new LightThemeCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart staticPart;

    // Static join point describing this onClick execution
    static {
        Factory factory = new Factory("ThemeSwitchFragment.java", LightThemeClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.ThemeSwitchFragment$2", "android.view.View", "v", "", "void"), 45);
    }

    public static final void invokeLightTheme(LightThemeClickListener receiver, View view, JoinPoint joint) {
        // Screen first, then stored setting; mode 0 selects the normal status and, because it is
        // not 2, unchecks the automatic switch and shows the normal/dark layout.
        receiver.fragment.updateThemeMode(0);
        SettingConfigHelper.getInstance().setThemeMode(0);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
