/*
 * Handles a click on the forgot-password view by passing it through the TaskExecutor around-click
 * advice. The ForgetPasswordAspect closure then calls runForgetPassword, which calls
 * ForgetFragment.k9 with the fragment's activity. One click therefore passes through two advices
 * in turn: the click advice, then the statistics advice inside k9.
 */
package app.login.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ForgetPasswordClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final LoginFragment fragment;

    public ForgetPasswordClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("LoginFragment.java", ForgetPasswordClickListener.class);
        joinPoint = joinPointFactory.makeSJP(ProceedingJoinPoint.METHOD_EXECUTION, joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$4", "android.view.View", "v", "", "void"), 80);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        try {
            TaskExecutor aspect = TaskExecutor.aspectOf();
            // The state order (listener, view, join point) must match the casts in
            // ForgetPasswordAspect.run.
            ProceedingJoinPoint proceedingJoinPoint = new ForgetPasswordAspect(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648);
            aspect.aroundOnClick(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged, checked ones included, since onClick cannot
            // declare them.
            throw sneakyThrow(throwable);
        }
    }

    public static final void runForgetPassword(ForgetPasswordClickListener forgetPasswordClickListener, View view, JoinPoint joinPoint) throws Throwable {
        // The activity is read from the fragment at click time and becomes the context that k9
        // launches from.
        ForgetFragment.k9(LoginFragment.activityForForget(forgetPasswordClickListener.fragment));
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
