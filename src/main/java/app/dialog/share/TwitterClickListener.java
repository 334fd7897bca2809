/*
 * Shares to the Twitter app when its button is clicked. The click passes through the click aspect
 * as a ShareTwitterInvoker, whose run calls handleTwitterClick. That method checks the configured
 * target through the dialog, starts a share with type 4, and dismisses the dialog in every case.
 */
package app.dialog.share;

import android.text.TextUtils;
import android.view.View;

import app.aspect.TaskExecutor;
import app.settings.bean.ShareTargets;
import app.config3.ConfigManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TwitterClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final ShareDialogBase dialog;

    public TwitterClickListener(ShareDialogBase dlgShareIn) {
        this.dialog = dlgShareIn;
    }

    @Override
    public void onClick(View view) {
        try {
            // Argument order must match the casts in ShareTwitterInvoker.run.
            TaskExecutor.getInstance().aroundOnClick(new ShareTwitterInvoker(new Object[]{this,
                    view, Factory.makeJP(TwitterClickListener.joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        TwitterClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory idvjoinPointFactory = new Factory("DlgShareBase.java", TwitterClickListener.class);
        TwitterClickListener.joinPoint = idvjoinPointFactory.makeSJP("method-execution",
                idvjoinPointFactory.makeMethodSig("1",
                        "onClick",
                        "com.dalbera.android.dlg.share.DlgShareBase$2",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 56);
    }

    public static final void handleTwitterClick(TwitterClickListener listener, View view, JoinPoint idvjoinPoint) {
        ShareTargets shareTargets = ConfigManager.getInstance().getTwitter();
        // When the app is missing, ensureAppInstalled shows a toast or opens the appId's detail
        // page and returns false, so no share starts.
        if (listener.dialog.ensureAppInstalled(shareTargets, "com.twitter.android")) {
            String className = shareTargets.className;
            // An empty configured class falls back to a fixed composer activity.
            String targetClass = TextUtils.isEmpty(className) ? "com.twitter.composer.ComposerActivity" : className;
            // Share type 4 maps to platform code 1 in shareTypeCodes.
            listener.dialog.shareTo(shareTargets.packageName, targetClass, 4);
        }
        listener.dialog.dismiss();
    }

    // rethrows what the click aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
