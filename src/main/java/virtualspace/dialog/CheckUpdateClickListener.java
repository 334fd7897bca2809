/*
 * Handles the confirm button of CheckUpdateDialog through an AspectJ join point. onClick wraps the
 * listener, the view and the join point in a CheckUpdateClickAction and passes it to
 * TaskExecutor.aroundOnClick, while onClickAdvice holds the click's effect.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.update.check.EnvManager;

public class CheckUpdateClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic;
    public final CheckUpdateDialog dialog;

    static {
        // The static part is built once, when the class loads, and reused by every click.
        initJoinPoint();
    }

    public CheckUpdateClickListener(CheckUpdateDialog checkUpdateDialog) {
        this.dialog = checkUpdateDialog;
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("DlgVSCheckUpdate.java", CheckUpdateClickListener.class);
        joinPointStatic = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSCheckUpdate$1", "android.view.View", "v", "", "void"), 68);
    }

    public static final void onClickAdvice(CheckUpdateClickListener checkUpdateClickListener, View view, JoinPoint joinPoint) {
        // Offline the button is labeled close, so only the online case forwards onConfirm; the
        // dialog is dismissed either way.
        if (!EnvManager.getInstance().isOffline()) {
            checkUpdateClickListener.dialog.onConfirm();
        }
        checkUpdateClickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new CheckUpdateClickAction(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Generic erasure lets any Throwable, checked or not, escape unwrapped from onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
