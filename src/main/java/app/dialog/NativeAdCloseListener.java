/*
 * Handles the native ad dialog's close button by passing each click, wrapped in a
 * NativeAdCloseJoinPoint, to TaskExecutor's around advice. closeDialog, run through that closure,
 * dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NativeAdCloseListener implements View.OnClickListener {

    /**
     * Set once by the static initializer; every click makes its own JoinPoint from it.
     */
    private static JoinPoint.StaticPart joinPoint;

    public final NativeAdDialog dialog;

    static {
        initJoinPoint();
    }

    public NativeAdCloseListener(NativeAdDialog dlg) {
        this.dialog = dlg;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DlgNativeAd.java", NativeAdCloseListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgNativeAd$1",
                        "android.view.View", "v", "", "void"),
                42);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            // The order matches NativeAdCloseJoinPoint.run, and the join point is last so
            // linkClosureAndJoinPoint can link it.
            Object[] args = {this, v, jp};
            aspect.aroundOnClick(new NativeAdCloseJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Rethrows checked throwables without wrapping.
            throw sneakyThrow(t);
        }
    }

    public static final void closeDialog(NativeAdCloseListener clickListener, View v, JoinPoint jp) {
        clickListener.dialog.dismiss();
    }

    //不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
