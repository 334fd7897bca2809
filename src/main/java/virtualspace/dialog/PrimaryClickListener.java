/*
 * Click listener that bindPositiveClick attaches to a view. onClick builds an AspectJ join point
 * and hands a PrimaryClickInvoker closure to TaskExecutor.aroundOnClick, and onClickAdvice holds
 * the click's effect: it calls the dialog's onPositiveClick, which runs the positive listener and
 * dismisses.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class PrimaryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic;
    public final BaseAlertDialog dialog;

    static {
        // The static part is created once at class load and shared by every instance.
        initJoinPoint();
    }

    public PrimaryClickListener(BaseAlertDialog baseAlertDialog) {
        this.dialog = baseAlertDialog;
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("BaseAlertDialog.java", PrimaryClickListener.class);
        joinPointStatic = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.BaseAlertDialog$3", "android.view.View", "v", "", "void"), 180);
    }

    public static final void onClickAdvice(PrimaryClickListener primaryClickListener, View view, JoinPoint joinPoint) {
        primaryClickListener.dialog.onPositiveClick(view);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new PrimaryClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Generic erasure lets the caught Throwable be rethrown as it is, checked or not, without
     * wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
