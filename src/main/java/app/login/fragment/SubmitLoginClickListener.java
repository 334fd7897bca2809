/*
 * Handles a click on the login button by passing it to the TaskExecutor around-click advice, using
 * a ViewClickInvoker closure that holds the listener, the view and the join point. runSubmitLogin
 * calls LoginFragment.submitLogin, which validates the email and password before starting the
 * account login. The join point static part is built once, in the static initializer.
 */
package app.login.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SubmitLoginClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final LoginFragment fragment;

    public SubmitLoginClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("LoginFragment.java", SubmitLoginClickListener.class);
        joinPoint = joinPointFactory.makeSJP(ProceedingJoinPoint.METHOD_EXECUTION, joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$5", "android.view.View", "v", "", "void"), 86);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        try {
            TaskExecutor aspect = TaskExecutor.aspectOf();
            // State is the listener, the view and the join point, in that order.
            ProceedingJoinPoint proceedingJoinPoint = new ViewClickInvoker(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648);
            aspect.aroundOnClick(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Any throwable from the advice leaves onClick unchanged, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    public static final void runSubmitLogin(SubmitLoginClickListener submitLoginClickListener, View view, JoinPoint joinPoint) {
        // Goes through the static submitLogin because validateAndLogin is private to
        // LoginFragment.
        LoginFragment.submitLogin(submitLoginClickListener.fragment);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
