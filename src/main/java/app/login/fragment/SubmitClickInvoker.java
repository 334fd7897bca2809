package app.login.fragment;

import android.view.View;

import n1.a.c.b.a;

/**
 * Closure that runs the original body of the register click handler.
 */
public class SubmitClickInvoker extends a {
    public SubmitClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        Object[] state = this.a_4;
        // The slots are filled by SubmitClickListener.onClick in the order listener, view, join
        // point.
        SubmitClickListener.invokeSubmit((SubmitClickListener) state[0], (View) state[1], (n1.a.b.c) state[2]);
        return null;
    }
}
