/*
 * Handles the close button of the face pager. onClick packs itself, the view and a join point into
 * a FacePagerCloseInvoker and gives it to TaskExecutor.aroundOnClick. handleClick, reached through
 * the invoker's run, calls closePanel on the bound FacePagerFragment. The static join point part
 * is built once in the static initializer, before any click can happen.
 */
package app.reply;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 关闭面板 listener
 */
public class FacePagerCloseListener implements View.OnClickListener {
    public final FacePagerFragment fragment;

    /**
     * 关闭面板 listener
     *
     * @param fragment FacePagerFragment 页面对象
     */
    public FacePagerCloseListener(FacePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] instances = new Object[]{this, v, joinPoint};
            executor.aroundOnClick(new FacePagerCloseInvoker(instances).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable from the executor through onClick unchanged, even a
            // checked one that onClick cannot declare.
            throw rethrow(throwable);
        }
    }

    public static final void handleClick(FacePagerCloseListener listener, View v, JoinPoint joinPoint) {
        // closePanel only notifies the close callback; the panel height is not changed here.
        listener.fragment.closePanel();
    }

    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("FacePagerFragment.java", FacePagerCloseListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.reply.FacePagerFragment$3", "android.view.View", "v", "", "void"), 89);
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
