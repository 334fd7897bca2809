/*
 * Builds the join-point static part once when the class loads. On each tap it creates a join point
 * whose this and target are the listener and whose argument is the view. Those three go into a
 * VipClickInvoker in the order its run method expects, and aroundOnClick receives the linked
 * closure.
 */
package app.manager;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Routes the vip view click through the task executor aspect; the click opens the download manager.
 */
public class VipClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;
    public final VSFragment fragment;

    static {
        initJoinPoints();
    }

    public VipClickListener(VSFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory;
        joinPointStaticPart = (factory = new Factory("VSFragment.java", VipClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.VSFragment$4", "android.view.View", "v", "",
                "void"), 261);
    }

    public static final void handleClick(VipClickListener listener, View view, JoinPoint joinPoint) {
        // VSFragment.getActivity returns the fragment's activity field directly, so that field
        // must be set when the click runs.
        LibApplication.instance.openDownloadManager(VSFragment.getActivity(listener.fragment));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new VipClickInvoker(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the Throwable unchanged. T is inferred as RuntimeException, so checked exceptions
     * escape onClick, which cannot declare them, without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
