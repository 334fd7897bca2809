/*
 * Closure for the nickname clear button: run unpacks the listener, view and join point stored at
 * construction and calls ClearTextClickListener.handleClick, returning null.
 */
package app.user.info;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearTextClickInvoker extends AroundClosure {

    public ClearTextClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClearTextClickListener.handleClick((ClearTextClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
