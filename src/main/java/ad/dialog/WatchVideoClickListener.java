/*
 * Watch-button handler for WatchVideoDialog. Each click is wrapped as a join point and a
 * WatchClickJoinPoint and handed to TaskExecutor's around-click advice. When the closure runs, it
 * notifies the dialog's callback and then dismisses the dialog.
 */
package ad.dialog;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WatchVideoClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DlgGameDetailWatchVideo.java", WatchVideoClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.ad.audience.dlg.DlgGameDetailWatchVideo$3", "android.view.View", "v", "", "void"), 75);
    }

    public final WatchVideoDialog dialog;

    public WatchVideoClickListener(WatchVideoDialog watchVideoDialog) {
        this.dialog = watchVideoDialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint w = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // 69648 为 AspectJ 闭包链接标志
            executor.aroundOnClick(new WatchClickJoinPoint(new Object[]{this, view, w}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on any Throwable, including the callback's checked NoSuchMethodException,
            // unchanged through a method that declares none.
            throw sneakyThrow(throwable);
        }
    }

    public static final void onWatchClick(WatchVideoClickListener listener, View view, JoinPoint point) throws NoSuchMethodException {
        // A null callback only skips the notification; the dialog still closes. If
        // onVideoConfirmed throws, dismiss is not reached and the dialog stays open.
        if (WatchVideoDialog.getCallback(listener.dialog) != null) {
            WatchVideoDialog.getCallback(listener.dialog).onVideoConfirmed();
        }
        listener.dialog.dismiss();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
