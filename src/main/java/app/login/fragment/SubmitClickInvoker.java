package app.login.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the original body of the register click handler.
 */
public class SubmitClickInvoker extends AroundClosure {
    public SubmitClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are filled by SubmitClickListener.onClick in the order listener, view, join
        // point.
        SubmitClickListener.invokeSubmit((SubmitClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
