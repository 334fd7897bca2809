package app.login.fragment;

import android.content.Context;

import n1.a.c.b.a;

/**
 * Closure that runs the original body of the register page launcher.
 */
public class StartRegisterInvoker extends a {
    public StartRegisterInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        // The slot order must match the array built in RegisterFragment.k9: context, invite code,
        // join point.
        RegisterFragment.launchRegisterFragment((Context) state[0], (String) state[1], (n1.a.b.c) state[2]);
        return null;
    }
}
