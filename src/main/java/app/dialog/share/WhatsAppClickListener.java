/*
 * Shares to the WhatsApp app when its button is clicked. The click passes through the click aspect
 * as a ShareWhatsAppInvoker, whose run calls handleWhatsAppClick. That method checks the
 * configured target through the dialog, shares with type 6, and always dismisses the dialog.
 */
package app.dialog.share;

import android.text.TextUtils;
import android.view.View;

import app.aspect.TaskExecutor;
import app.settings.bean.ShareTargets;
import app.config3.ConfigManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WhatsAppClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final ShareDialogBase dialog;

    public WhatsAppClickListener(ShareDialogBase dlgShareIn) {
        this.dialog = dlgShareIn;
    }

    @Override
    public void onClick(View view) {
        try {
            // Argument order must match the casts in ShareWhatsAppInvoker.run.
            TaskExecutor.getInstance().aroundOnClick(new ShareWhatsAppInvoker(new Object[]{this,
                    view, Factory.makeJP(WhatsAppClickListener.joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        WhatsAppClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory idvjoinPointFactory = new Factory("DlgShareBase.java", WhatsAppClickListener.class);
        WhatsAppClickListener.joinPoint = idvjoinPointFactory.makeSJP("method-execution",
                idvjoinPointFactory.makeMethodSig("1",
                        "onClick",
                        "com.dalbera.android.dlg.share.DlgShareBase$5",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 100);
    }

    public static final void handleWhatsAppClick(WhatsAppClickListener listener, View view, JoinPoint idvjoinPoint) {
        ShareTargets shareTargets = ConfigManager.getInstance().getWhatsapp();
        // When the app is missing, ensureAppInstalled shows a toast or opens the appId's detail
        // page and returns false, so no share starts.
        if (listener.dialog.ensureAppInstalled(ConfigManager.getInstance().getWhatsapp(), "com.whatsapp")) {
            String className = shareTargets.className;
            // There is no fallback class: an empty configured class is passed on as an empty
            // string.
            String targetClass = TextUtils.isEmpty(className) ? "" : className;
            // Share type 6 maps to platform code 3 in shareTypeCodes.
            listener.dialog.shareTo(shareTargets.packageName, targetClass, 6);
        }
        listener.dialog.dismiss();
    }

    // rethrows what the click aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
