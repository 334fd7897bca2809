/*
 * Handles the button that switches the face panel. onClick packs itself, the view and a join point
 * into a FacePagerToggleInvoker and passes it to TaskExecutor.aroundOnClick. handleClick, reached
 * through the invoker's run, calls togglePanel on the bound FacePagerFragment, which picks the
 * open or close case from its own flags. The static join point part is built once when the class
 * loads.
 */
package app.reply;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 切换显示和隐藏 listener
 */
public class FacePagerToggleListener implements View.OnClickListener {
    public final FacePagerFragment fragment;

    /**
     * 切换显示和隐藏 listener
     *
     * @param fragment FacePagerFragment 页面对象
     */
    public FacePagerToggleListener(FacePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] instances = new Object[]{this, v, joinPoint};
            executor.aroundOnClick(new FacePagerToggleInvoker(instances).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable from the executor through onClick unchanged, including
            // checked ones that onClick cannot declare.
            throw rethrow(throwable);
        }
    }

    public static final void handleClick(FacePagerToggleListener listener, View v, JoinPoint joinPoint) {
        // The choice between opening, swapping out the keyboard or closing is made inside
        // togglePanel, not here.
        listener.fragment.togglePanel();
    }

    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("FacePagerFragment.java", FacePagerToggleListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.reply.FacePagerFragment$2", "android.view.View", "v", "", "void"), 83);
    }

    static {
        initJoinPoint();
    }

    /**
     * 不声明地抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
