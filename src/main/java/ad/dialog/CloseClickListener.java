/*
 * Close-button handler for WatchVideoDialog. Each click becomes an AspectJ join point and is
 * passed, wrapped in a CloseClickJoinPoint, to TaskExecutor's around-click advice. When the
 * closure runs, it dismisses the dialog.
 */
package ad.dialog;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DlgGameDetailWatchVideo.java", CloseClickListener.class);
        // Built once in the static initializer; every click reuses this static part, and only
        // makeJP adds the per-click target and view.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.ad.audience.dlg.DlgGameDetailWatchVideo$2", "android.view.View", "v", "", "void"), 69);
    }

    public final WatchVideoDialog dialog;

    public CloseClickListener(WatchVideoDialog dialog) {
        this.dialog = dialog;
    }

    public static final void onCloseClick(CloseClickListener listener, View v, JoinPoint point) {
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // 69648 为 AspectJ 闭包链接标志
            executor.aroundOnClick(new CloseClickJoinPoint(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow's unchecked cast lets any Throwable from the advice, checked ones
            // included, leave onClick unchanged even though onClick declares none.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
