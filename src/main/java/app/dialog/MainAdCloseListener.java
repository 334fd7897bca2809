/*
 * Close-button listener for the main ad dialog, routed like the body click: onClick wraps itself,
 * the view and a join point in a DialogCloseInvocation for TaskExecutor.aroundOnClick, and
 * handleClose dismisses the dialog before recording the close statistic through MainAdDialog.N.
 */
package app.dialog;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MainAdCloseListener implements View.OnClickListener {
    public final MainAdDialog dialog;

    public MainAdCloseListener(MainAdDialog dialog) {
        this.dialog = dialog;
    }

    private static JoinPoint.StaticPart clickJoinPoint;


    static {
        Factory joinPointFactory = new Factory("DlgMainAd.java", app.dialog.MainAdCloseListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgMainAd$2", "android.view.View", "v", "", "void"), 60);
    }

    public static final void handleClose(app.dialog.MainAdCloseListener closeListener, View view, JoinPoint joinPoint) throws Throwable {
        // The order is the reverse of handleClick, which records before it dismisses.
        closeListener.dialog.dismiss();
        MainAdDialog.N();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new app.dialog.DialogCloseInvocation(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * 不声明受检异常地重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the original throwable unchanged without a checked-exception declaration, as in
        // MainAdClickListener.
        throw (T) thrown;
    }
}
