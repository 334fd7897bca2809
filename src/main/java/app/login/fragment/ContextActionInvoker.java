package app.login.fragment;

import android.content.Context;

import n1.a.c.b.a;

/**
 * Closure that runs the original body of the woven login launcher.
 */
public class ContextActionInvoker extends a {
    public ContextActionInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        // The slot order is the launcher's argument order: context, string, flag, runnable and
        // join point; any reordering breaks these casts.
        LoginFragment.launchLoginActivity((Context) state[0], (String) state[1],
                (Boolean) state[2], (Runnable) state[3], (n1.a.b.c) state[4]);
        return null;
    }
}
