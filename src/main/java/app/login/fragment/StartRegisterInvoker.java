package app.login.fragment;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the original body of the register page launcher.
 */
public class StartRegisterInvoker extends AroundClosure {
    public StartRegisterInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in RegisterFragment.k9: context, invite code,
        // join point.
        RegisterFragment.launchRegisterFragment((Context) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
