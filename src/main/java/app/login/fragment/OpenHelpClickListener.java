/*
 * Handles a click on the register view by passing it to the TaskExecutor around-click advice. The
 * OpenHelpAspect closure calls runOpenRegister, which asks LibApplication to open the register
 * page for the fragment's activity, using the invite code read from the fragment. The join point
 * static part is built once, in the static initializer, before any click is handled.
 */
package app.login.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import com.dalbera.lib.app.LibApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Bound to the register view; the click opens the register page with the invitation code.
 */
public class OpenHelpClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final LoginFragment fragment;

    public OpenHelpClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("LoginFragment.java", OpenHelpClickListener.class);
        joinPoint = joinPointFactory.makeSJP(ProceedingJoinPoint.METHOD_EXECUTION, joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$3", "android.view.View", "v", "", "void"), 74);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        try {
            TaskExecutor aspect = TaskExecutor.aspectOf();
            // The state order (listener, view, join point) must match the casts in
            // OpenHelpAspect.run.
            ProceedingJoinPoint proceedingJoinPoint = new OpenHelpAspect(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648);
            aspect.aroundOnClick(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // A NoSuchMethodException from runOpenRegister, or any throwable from the advice,
            // leaves onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public static final void runOpenRegister(OpenHelpClickListener openHelpClickListener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
        // Passes the invitation code input as typed, which may be empty.
        LibApplication.instance.openRegisterWithInviteCode(LoginFragment.activityForRegister(openHelpClickListener.fragment), openHelpClickListener.fragment.getInviteCode());
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
