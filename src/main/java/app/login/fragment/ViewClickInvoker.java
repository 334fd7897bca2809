package app.login.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the original body of the woven login click handler.
 */
public class ViewClickInvoker extends AroundClosure {
    public ViewClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array order must match the one the caller builds: the listener, then the
        // clicked view, then the join point.
        SubmitLoginClickListener.runSubmitLogin((SubmitLoginClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
