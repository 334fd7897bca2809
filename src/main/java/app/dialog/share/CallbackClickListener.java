/*
 * Routes a click through the click aspect, then notifies the dialog's share source and closes the
 * dialog. onClick packs this listener, the view and a join point into a ShareCallbackInvoker and
 * hands it to TaskExecutor's aroundOnClick. When that closure runs, handleCallbackClick does the
 * work. The static part is built once in the class initializer, so it exists before any click.
 */
package app.dialog.share;

import android.view.View;

import app.aspect.TaskExecutor;
import app.callback5.SimpleCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CallbackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    /**
     * Dialog whose shareInfo is read and which is dismissed after each handled click.
     */
    public final ShareDialogBase dialog;

    public CallbackClickListener(ShareDialogBase dlgShareIn) {
        this.dialog = dlgShareIn;
    }

    @Override
    public void onClick(View view) {
        try {
            // The array order (listener, view, join point) must match the casts in
            // ShareCallbackInvoker.run.
            TaskExecutor.getInstance().aroundOnClick(new ShareCallbackInvoker(new Object[]{this,
                    view, Factory.makeJP(CallbackClickListener.joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        CallbackClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory idvjoinPointFactory = new Factory("DlgShareBase.java", CallbackClickListener.class);
        CallbackClickListener.joinPoint = idvjoinPointFactory.makeSJP("method-execution",
                idvjoinPointFactory.makeMethodSig("1",
                        "onClick",
                        "com.dalbera.android.dlg.share.DlgShareBase$6",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 134);
    }

    public static final void handleCallbackClick(CallbackClickListener listener, View view, JoinPoint idvjoinPoint) {
        SimpleCallback simpleCallback = listener.dialog.shareInfo.shareSource;
        // shareSource may be null, and ShareDialog hides this button in that case; the dialog is
        // still dismissed when it is null.
        if (simpleCallback != null) {
            simpleCallback.onDone();
        }
        listener.dialog.dismiss();
    }

    // rethrows what the click aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
