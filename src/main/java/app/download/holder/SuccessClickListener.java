/*
 * Handles a click on a finished row's delete icon by wrapping itself, the view and a join point
 * into a CancelClickInvocation and passing it to the TaskExecutor aspect's aroundOnClick.
 * handleClick is the body that opens the holder's delete confirmation. The join point's static
 * part is created once, in the static initializer, before any instance handles a click.
 */
package app.download.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class SuccessClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointInfo;

    public final GameDownloadItemSuccessHolder holder;

    static {
        initJoinPointInfo();
    }

    public SuccessClickListener(GameDownloadItemSuccessHolder holder) {
        this.holder = holder;
    }

    // Static join point of onClick, handed to the click aspect
    private static void initJoinPointInfo() {
        Factory factory = new Factory("GameDownloadItemSuccessHolder.java", SuccessClickListener.class);
        joinPointInfo = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.manager.GameDownloadItemSuccessHolder$1",
                        "android.view.View", "v", "", "void"), 64);
    }

    @Override
    public void onClick(View v) {
        try {
            TaskExecutor.aspectOf().aroundOnClick(new CancelClickInvocation(new Object[]{this, v, Factory.makeJP(joinPointInfo, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The clicked view is passed on to showDeleteConfirm unchanged.
     */
    public static final void handleClick(SuccessClickListener listener, View v, JoinPoint joinPoint) {
        listener.holder.showDeleteConfirm(v);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
