/*
 * Carries the arguments of one intercepted click so the around advice can later run the original
 * click handling.
 */
package app.support;

import android.view.View;

public class InitAdClickAdvice extends org.aspectj.runtime.internal.AroundClosure {

    public InitAdClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array holds the listener, the clicked view and the join point, in that order,
        // as built in InitScreenClickListener.onClick.
        Object[] state = this.state;
        InitScreenClickListener.handleClick((InitScreenClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
