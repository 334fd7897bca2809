/*
 * Handles the "more" click, which hands the share off to the system share sheet. The click passes
 * through the click aspect as a ShareLinkInvoker, and when it runs, handleLinkClick opens the
 * share and dismisses the dialog. The static join point part is set once in the class initializer.
 */
package app.dialog.share;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareLinkClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    public final ShareDialogBase dialog;

    public ShareLinkClickListener(ShareDialogBase dlgShareIn) {
        this.dialog = dlgShareIn;
    }

    @Override
    public void onClick(View view) {
        try {
            // Argument order must match the casts in ShareLinkInvoker.run.
            TaskExecutor.getInstance().aroundOnClick(new ShareLinkInvoker(new Object[]{this,
                    view, Factory.makeJP(ShareLinkClickListener.joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        ShareLinkClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory idvjoinPointFactory = new Factory("DlgShareBase.java", ShareLinkClickListener.class);
        ShareLinkClickListener.joinPoint = idvjoinPointFactory.makeSJP("method-execution",
                idvjoinPointFactory.makeMethodSig("1",
                        "onClick",
                        "com.dalbera.android.dlg.share.DlgShareBase$7",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 146);
    }

    public static final void handleLinkClick(ShareLinkClickListener listener, View view, JoinPoint idvjoinPoint) {
        // openShareLink forwards to openShare, which passes the bean's text, URL and image path to
        // BrowserLauncher.shareContent.
        listener.dialog.openShareLink();
        listener.dialog.dismiss();
    }

    // rethrows what the click aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
