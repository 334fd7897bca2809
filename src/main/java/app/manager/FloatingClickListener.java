/*
 * Opens the help pages from the floating button, with the tap passing through the TaskExecutor
 * aspect first. The static part is made once at class load. Each onClick builds a new join point
 * with the listener as this and target and the view as its argument, wraps all three in a
 * FloatingClickInvoker, and passes that to aroundOnClick.
 */
package app.manager;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.memorysearch.fragment.FeedbackPagerFragment;

public class FloatingClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;
    public final VSFragment fragment;

    static {
        initJoinPoints();
    }

    public FloatingClickListener(VSFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory;
        joinPointStaticPart = (factory = new Factory("VSFragment.java", FloatingClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.VSFragment$6", "android.view.View", "v", "",
                "void"), 290);
    }

    public static final void handleClick(FloatingClickListener listener, View view, JoinPoint joinPoint) {
        // The fragment's activity field is read when the aspect lets the click through, so the
        // fragment must still hold an activity at that moment.
        FeedbackPagerFragment.openHelp(VSFragment.getHostActivity(listener.fragment));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new FloatingClickInvoker(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
