package app.manager;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Routes the user name click through the task executor aspect, which calls onLoginClick on the
 * fragment.
 */
public class VSLoginClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;
    public final VSFragment fragment;

    static {
        initJoinPoints();
    }

    public VSLoginClickListener(VSFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory;
        // The signature and line recorded here identify the click for the aspect and must stay
        // paired with this listener.
        joinPointStaticPart = (factory = new Factory("VSFragment.java", VSLoginClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.VSFragment$2", "android.view.View", "v", "",
                "void"), 246);
    }

    public static final void handleClick(VSLoginClickListener listener, View view, JoinPoint joinPoint)
            throws NoSuchMethodException {
        listener.fragment.onLoginClick();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new LoginClickInvoker(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any checked throwable unchecked, so onClick can pass on the aspect's exceptions
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
