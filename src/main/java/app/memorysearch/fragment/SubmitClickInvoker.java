/*
 * Carries the arguments of a submit click through the click aspect. When run is called, it casts
 * its state in the order SubmitClickListener.onClick packed it (listener, view, join point) and
 * calls submitOnClick.
 */
package app.memorysearch.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubmitClickInvoker extends AroundClosure {
    public SubmitClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubmitClickListener.submitOnClick((SubmitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
