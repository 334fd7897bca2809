/*
 * Footer click listener routed through AspectJ. onClick packs itself, the view and a runtime join
 * point into a BottomClickInvocation and hands it to TaskExecutor.aroundOnClick. handleClick, run
 * from that closure, asks the holder's load-more listener for the next page, and the static join
 * point part it relies on is built once when the class loads, before any click can arrive.
 */
package gameplugin.floating.ui;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FloatingBottomClickListener implements View.OnClickListener
{
    public final FloatingBottomHolder holder;

    public FloatingBottomClickListener(FloatingBottomHolder floatingBottomHolder)
    {
        this.holder = floatingBottomHolder;
    }

    @Override
    public void onClick(View view)
    {
        // The click body is handed to the executor aspect as a closure
        try {
            // The listener is both the executing object and the target, and the view is the only
            // argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            taskExecutor.aroundOnClick(new BottomClickInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick unwrapped; the throw keyword only
            // tells the compiler that the call does not return.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(FloatingBottomClickListener floatingBottomClickListener, View view, JoinPoint joinPoint)
    {
        // If the holder's listener was never set, the click is ignored.
        if (FloatingBottomHolder.getLoadMoreListener(floatingBottomClickListener.holder) != null) {
            FloatingBottomHolder.getLoadMoreListener(floatingBottomClickListener.holder).onLoadMore();
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;
    static  { initJoinPoint(); }
    private static void initJoinPoint()
    {
        Factory ef = new Factory("FloatingBottomHolder.java", FloatingBottomClickListener.class);
        joinPoint = ef.makeSJP("method-execution", ef.makeMethodSig("1", "onClick",
                "com.dalbera.archive.floating.FloatingBottomHolder$1", "android.view.View",
                "v", "", "void"),23);
    }
}
