/*
 * An AspectJ around-closure whose run unpacks the state array given at construction as context,
 * string, boolean, runnable and join point, in that order, and passes them to
 * LoginFragment.launchLoginActivity, returning null.
 */
package app.login.fragment;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the original body of the woven login launcher.
 */
public class ContextActionInvoker extends AroundClosure {
    public ContextActionInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginFragment.launchLoginActivity((Context) state[0], (String) state[1],
                (Boolean) state[2], (Runnable) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
