/*
 * Icon click listener routed through AspectJ. onClick packs itself, the view and a runtime join
 * point into a FloatingIconClickInvocation for TaskExecutor.aroundOnClick. handleClick, run from
 * that closure, chooses between removing and expanding, and the static join point part for
 * onClick(View) is created once when the class loads.
 */
package gameplugin.floating.ui;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FloatingIconClickListener implements View.OnClickListener
{
    public final FloatingIcon icon;

    public FloatingIconClickListener(FloatingIcon floatingIcon)
    {
        this.icon = floatingIcon;
    }

    @Override
    public void onClick(View view)
    {
        // The click body is handed to the executor aspect as a closure
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            taskExecutor.aroundOnClick(new FloatingIconClickInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the Throwable unwrapped, checked exceptions included; the surrounding throw
            // only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }


    public static final void handleClick(FloatingIconClickListener floatingIconClickListener, View view, JoinPoint joinPoint)
    {
        // A docked icon is taken off screen and its position reported through the
        // PositionListener; otherwise the subclass expands it.
        if (floatingIconClickListener.icon.isDocked(floatingIconClickListener.icon.context)) {
            floatingIconClickListener.icon.removeAndSavePosition();
        } else {
            floatingIconClickListener.icon.expand();
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;
    static  { initJoinPoint(); }
    private static void initJoinPoint()
    {
        Factory ef = new Factory("GamePluginFloatingIconHelper.java", FloatingIconClickListener.class);
        joinPoint = ef.makeSJP("method-execution", ef.makeMethodSig("1", "onClick",
                "com.dalbera.archive.floating.GamePluginFloatingIconHelper$1", "android.view.View",
                "v", "", "void"),46);
    }
}
