package app.login.fragment;

import android.view.View;

import n1.a.c.b.a;

/**
 * Closure that runs the original body of the woven login click handler.
 */
public class ViewClickInvoker extends a {
    public ViewClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        // The state array order must match the one the caller builds: the listener, then the
        // clicked view, then the join point.
        LoginFragment.SubmitLoginClickListener.runSubmitLogin((LoginFragment.SubmitLoginClickListener) state[0], (View) state[1], (n1.a.b.c) state[2]);
        return null;
    }
}
