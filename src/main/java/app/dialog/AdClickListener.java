/*
 * Handles a tap on the ad dialog by routing it through TaskExecutor's click advice. onClick wraps
 * the listener, the view and a fresh join point into an AdClickInvoker. When the advice proceeds,
 * handleClick opens the ad target through AdBean.checkAndGoto and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class AdClickListener implements View.OnClickListener{
    /**
     * Static description of the click join point, built once by the static block below and reused
     * for every click.
     */
    private static JoinPoint.StaticPart joinPoint;

    public final GameDetailAdDialog dialog;

    public AdClickListener(GameDetailAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect's around advice
            final JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new AdClickInvoker(new Object[]{this, v, clickPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable from the advice unchanged, checked ones included,
            // because onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgGameDetailAd.java", AdClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgGameDetailAd$1", "android.view.View", "v", "", "void"),
                46);
    }

    public static final void handleClick(AdClickListener thiz, View v, JoinPoint joinPoint) {
        AdBean.checkAndGoto(thiz.dialog.getHostContext(thiz.dialog), thiz.dialog.getAdBean(thiz.dialog));
        thiz.dialog.dismiss();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
