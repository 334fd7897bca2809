/*
 * Shares to the Facebook app when its button is clicked. The click goes through the click aspect
 * as a ShareFacebookInvoker. handleFacebookClick then reads the Facebook target from
 * ConfigManager, has the dialog check that the app is installed, and shares with share type 3. The
 * dialog is dismissed whether or not sharing started.
 */
package app.dialog.share;

import android.text.TextUtils;
import android.view.View;

import app.aspect.TaskExecutor;
import app.settings.bean.ShareTargets;
import app.config3.ConfigManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FacebookClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final ShareDialogBase dialog;

    public FacebookClickListener(ShareDialogBase dlgShareIn) {
        this.dialog = dlgShareIn;
    }

    @Override
    public void onClick(View view) {
        try {
            // Argument order (listener, view, join point) must match the casts in
            // ShareFacebookInvoker.run.
            TaskExecutor.getInstance().aroundOnClick(new ShareFacebookInvoker(new Object[]{this,
                    view, Factory.makeJP(FacebookClickListener.joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        FacebookClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory idvjoinPointFactory = new Factory("DlgShareBase.java", FacebookClickListener.class);
        FacebookClickListener.joinPoint = idvjoinPointFactory.makeSJP("method-execution",
                idvjoinPointFactory.makeMethodSig("1",
                        "onClick",
                        "com.dalbera.android.dlg.share.DlgShareBase$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 39);
    }

    public static final void handleFacebookClick(FacebookClickListener listener, View view,
                                                 JoinPoint idvjoinPoint) {
        ShareTargets shareTargets = ConfigManager.getInstance().getFacebook();
        // ensureAppInstalled may write the default package into shareTargets, so packageName is
        // read from the record only after the check.
        if (listener.dialog.ensureAppInstalled(shareTargets, "com.facebook.katana")) {
            String className = shareTargets.className;
            // An empty configured class falls back to a fixed composer alias inside the app.
            String targetClass = TextUtils.isEmpty(className) ? "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias" : className;
            // Share type 3 maps to platform code 0 in shareTypeCodes. For this package, shareToApp
            // drops the image file when text or a URL is present.
            listener.dialog.shareTo(shareTargets.packageName, targetClass, 3);
        }
        listener.dialog.dismiss();
    }

    // rethrows what the click aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
