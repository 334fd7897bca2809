/*
 * Carries an ad click into the around advice. run ignores its own args and replays the listener,
 * view and join point that were captured when it was constructed.
 */
package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdClickInvoker extends AroundClosure {
    public AdClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdClickListener.handleClick((AdClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
