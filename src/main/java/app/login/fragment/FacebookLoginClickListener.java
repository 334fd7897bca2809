/*
 * Handles a click on the Facebook button by wrapping it in a join point and passing it to the
 * TaskExecutor around-click advice. When the advice proceeds, the FacebookLoginAspect closure
 * calls runFacebookLogin, which calls the fragment's facebookLogin. The join point static part is
 * built once, in the static initializer, before any click is handled.
 */
package app.login.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FacebookLoginClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final LoginFragment fragment;

    public FacebookLoginClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("LoginFragment.java", FacebookLoginClickListener.class);
        joinPoint = joinPointFactory.makeSJP(ProceedingJoinPoint.METHOD_EXECUTION, joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$2", "android.view.View", "v", "", "void"), 64);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        try {
            TaskExecutor aspect = TaskExecutor.aspectOf();
            // The state order (listener, view, join point) must match the casts in
            // FacebookLoginAspect.run.
            ProceedingJoinPoint proceedingJoinPoint = new FacebookLoginAspect(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648);
            aspect.aroundOnClick(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Checked throwables from the advice or from the login call leave onClick unchanged,
            // because onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    public static final void runFacebookLogin(FacebookLoginClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
        listener.fragment.facebookLogin();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
