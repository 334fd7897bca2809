/*
 * Carries a close-button click into the around advice. run ignores its args, replays the listener,
 * view and join point from the state array, and then returns null.
 */
package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickInvoker extends AroundClosure {
    public DismissClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissClickListener.handleClick((DismissClickListener) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}
