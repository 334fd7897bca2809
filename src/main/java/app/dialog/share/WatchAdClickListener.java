/*
 * Click listener for the watch-ad button of ShareToDownDialog. onClick builds a join point from
 * the static part that the static initializer prepares once. It passes a ShareToDownAdClickInvoker
 * holding {listener, view, join point} to TaskExecutor.aroundOnClick. When that closure proceeds,
 * onClickBody calls the dialog's onWatchAd.
 */
package app.dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class WatchAdClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    public final ShareToDownDialog dialog;

    static {
        initJoinPoints();
    }

    public WatchAdClickListener(ShareToDownDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgShareToDown.java", WatchAdClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.share.DlgShareToDown$2",
                "android.view.View", "v", "", "void"), 61);
    }

    public static final void onClickBody(WatchAdClickListener listener, View v, JoinPoint joinPoint)
        throws NoSuchMethodException {
        // onWatchAd dismisses the dialog before notifying its callback. Its NoSuchMethodException
        // passes up through the invoker's run, and onClick rethrows it unchecked.
        listener.dialog.onWatchAd();
    }

    // The click is handed to the task aspect, which runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            executor.aroundOnClick(new ShareToDownAdClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
