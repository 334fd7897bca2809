/*
 * Click listener for the save button of ShareImageDialog. onClick builds a join point from the
 * static part that the static initializer prepares once. It wraps itself, the view and that join
 * point in a ShareItemInvoker and hands it to TaskExecutor.aroundOnClick. onClickBody holds the
 * work of the click.
 */
package app.dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class SaveClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    public final ShareImageDialog dialog;

    static {
        initJoinPoints();
    }

    public SaveClickListener(ShareImageDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgShareImage.java", SaveClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.share.DlgShareImage$1",
                "android.view.View", "v", "", "void"), 78);
    }

    public static final void onClickBody(SaveClickListener listener, View v, JoinPoint joinPoint) {
        // A null runnable sends saveImageBody down its gallery branch: the card is written to the
        // file, registered in the media store and a toast is shown, and no share action runs.
        listener.dialog.a0(null);
        listener.dialog.dismiss();
    }

    // The click is handed to the task aspect, which runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            executor.aroundOnClick(new ShareItemInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
