/*
 * Sends a tap on the become-member view through the TaskExecutor aspect and then into the
 * fragment's A9, which itself goes through the statistic aspect. The static part is set up once
 * per class load. Each onClick makes a join point for that tap and passes a MemberClickInvoker
 * holding the listener, the view and the join point to aroundOnClick.
 */
package app.manager;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MemberClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;
    public final VSFragment fragment;

    static {
        initJoinPoints();
    }

    public MemberClickListener(VSFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory;
        joinPointStaticPart = (factory = new Factory("VSFragment.java", MemberClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.VSFragment$5", "android.view.View", "v", "",
                "void"), 283);
    }

    public static final void handleClick(MemberClickListener listener, View view, JoinPoint joinPoint)
            throws Throwable {
        // A9 declares Throwable, so this method must declare it too; onClick's rethrow then lets
        // the exception out unchecked.
        listener.fragment.A9();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new MemberClickInvoker(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
