/*
 * Subscribe-entry handler for WatchVideoDialog. Each click is wrapped as a join point and a
 * SubscribeClickJoinPoint and handed to TaskExecutor's around-click advice. When the closure runs,
 * it dismisses the dialog and then enters Q, which goes through the statistic aspect in turn.
 */
package ad.dialog;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SubscribeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    static {
        init();
    }

    private static void init() {
        Factory factory = new Factory("DlgGameDetailWatchVideo.java", SubscribeClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.ad.audience.dlg.DlgGameDetailWatchVideo$4", "android.view.View", "v", "", "void"), 96);
    }

    public final WatchVideoDialog dialog;

    public SubscribeClickListener(WatchVideoDialog watchVideoDialog) {
        this.dialog = watchVideoDialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint w = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // 69648 为 AspectJ 闭包链接标志
            executor.aroundOnClick(new SubscribeClickJoinPoint(new Object[]{this, view, w}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from Q or either advice, including the NoSuchMethodException its
            // annotation lookup can raise, leaves onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Dismisses first, so the dialog is gone even if the subscription step below throws.
     */
    public static final void onSubscribeClick(SubscribeClickListener subscribeClickListener, View v, JoinPoint point) throws Throwable {
        subscribeClickListener.dialog.dismiss();

        WatchVideoDialog.triggerSubscription(subscribeClickListener.dialog);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
