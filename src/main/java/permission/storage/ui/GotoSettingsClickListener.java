/*
 * Handles the notice dialog's negative button, which sends the user to the shortcut settings
 * screen. The click passes through the TaskExecutor around advice. The body marks the fragment as
 * having left for settings before opening that screen, so the fragment rechecks the permission on
 * its next resume. The static join-point part is built once when the class loads.
 */
package permission.storage.ui;

import android.view.View;

import app.aspect.TaskExecutor;
import com.dalbera.plugin.virtual_space.shortcut.ShortcutSettingsOpener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GotoSettingsClickListener implements View.OnClickListener {
    public final VSShortcutPermissionFragment fragment;

    public GotoSettingsClickListener(VSShortcutPermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs only through the TaskExecutor aroundOnClick advice; the closure
            // carries this, the view and the join point, in that order, as state[0..2].
            TaskExecutor.aspectOf().aroundOnClick(new GotoSettingsJoinPoint(new Object[]{this, v,
                    Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void handleGotoSettings(GotoSettingsClickListener listener, View v, JoinPoint jp) {
        // The flag is set before settings open so it is already true when the fragment's onResume
        // runs on return.
        VSShortcutPermissionFragment.setReturnedFromSettings(listener.fragment, true);
        new ShortcutSettingsOpener(VSShortcutPermissionFragment.activityOf(listener.fragment)).open();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows any Throwable unchanged, checked ones included, since T is inferred as
        // RuntimeException; the throw at the call site is never reached.
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }

    /**
     * Has no initializer, so the static block's assignment above is not overwritten when this
     * declaration is reached.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoint() {
        Factory factory = new Factory("VSShortcutPermissionFragment.java", GotoSettingsClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.permission.VSShortcutPermissionFragment$2", "android.view.View", "view", "", "void"), 68);
    }
}
