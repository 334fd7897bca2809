/*
 * Handles taps on the list's bottom footer. Each tap builds an AspectJ join point for the click
 * and passes an around-closure to TaskExecutor.aroundOnClick. The closure's body,
 * handleBottomClick, asks the owning list fragment to load more items. The static join-point
 * descriptor is made once when the class initializes, before any onClick can use it.
 */
package game.module.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class BottomClickListener implements View.OnClickListener {

    private final GameModuleListFragment fragment;

    public BottomClickListener(GameModuleListFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    private static final void initJoinPoint(){
        Factory factory = new Factory("GameDetailModuleListFragment.java", BottomClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.game_module.fragment.GameDetailModuleListFragment$5", "android.view.View", "v", "", "void"), 136);
    }

    // The click body is routed through the woven aspect, which runs handleBottomClick.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The order listener, view, join point must match the casts in BottomClickClosure.run.
            Object[] args = new Object[]{this, v, joinPoint};
            executor.aroundOnClick(new BottomClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static final void handleBottomClick(BottomClickListener listener, View v, JoinPoint joinPoint) {
        GameModuleListFragment.reloadList(listener.fragment);
    }

    static {
        initJoinPoint();
    }

    /**
     * Throws any Throwable unchanged, checked ones included, because the cast to T is erased. The
     * declared return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
