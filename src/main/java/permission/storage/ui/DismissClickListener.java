/*
 * Sends clicks on the notice dialog's positive button through the TaskExecutor around advice,
 * which decides whether the body runs, and the body closes the shortcut-permission screen's
 * activity. The static join-point part is built once at class load and combined on each click with
 * this listener and the view.
 */
package permission.storage.ui;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DismissClickListener implements View.OnClickListener {
    public final VSShortcutPermissionFragment fragment;

    public DismissClickListener(VSShortcutPermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The dismiss body runs only through the aroundOnClick advice; state[0..2] hold this,
            // the view and the join point.
            TaskExecutor.aspectOf().aroundOnClick(new DismissJoinPoint(new Object[]{this, v,
                    Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs only from DismissJoinPoint.run, reaching the fragment's finishActivity through the
     * static dismissSelf bridge.
     */
    public static final void handleDismiss(DismissClickListener listener, View v, JoinPoint jp) {
        VSShortcutPermissionFragment.dismissSelf(listener.fragment);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows any Throwable without wrapping, checked ones included, because T is inferred as
        // RuntimeException; it never returns normally.
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }

    /**
     * Declared without an initializer, so the value the static block above assigns is kept; adding
     * "= null" would overwrite it.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoint() {
        Factory factory = new Factory("VSShortcutPermissionFragment.java", DismissClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.permission.VSShortcutPermissionFragment$3", "android.view.View", "v", "", "void"), 75);
    }
}
