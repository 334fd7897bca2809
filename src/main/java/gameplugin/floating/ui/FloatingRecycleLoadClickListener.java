/*
 * Click listener on the helper's status text, routed through AspectJ. onClick packs itself, the
 * view and a runtime join point into a FloatingRecycleClickInvocation for
 * TaskExecutor.aroundOnClick. handleClick, run from that closure, calls the helper's loadMore, and
 * the static join point part is built once when the class loads.
 */
package gameplugin.floating.ui;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FloatingRecycleLoadClickListener implements View.OnClickListener {
    public final FloatingRecycleHelper helper;

    public FloatingRecycleLoadClickListener(FloatingRecycleHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        // The click body is handed to the executor aspect as a closure
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            taskExecutor.aroundOnClick(new FloatingRecycleClickInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unwrapped, checked ones included; the throw keyword only
            // tells the compiler that control stops here.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(FloatingRecycleLoadClickListener floatingRecycleLoadClickListener, View view, JoinPoint joinPoint)
    {
        // loadMore ignores the tap while requesting is set.
        floatingRecycleLoadClickListener.helper.loadMore();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    //*********************Join Point********************//
    private static JoinPoint.StaticPart joinPoint;
    static  { initJoinPoint(); }
    private static void initJoinPoint()
    {
        Factory ef = new Factory("GamePluginFloatingRecycleHelper.java", FloatingRecycleLoadClickListener.class);
        joinPoint = ef.makeSJP("method-execution", ef.makeMethodSig("1", "onClick",
                "com.dalbera.archive.floating.GamePluginFloatingRecycleHelper$2", "android.view.View",
                "v", "", "void"),89);
    }
}
