/*
 * Closure that, when run, forwards the listener, view and join point packed in its state to
 * CloseClickListener.handleClose.
 */
package app.brarivex.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrariVexClickInvoker extends AroundClosure {
    public BrariVexClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The arguments passed to run are ignored; everything comes from the state array filled by
        // CloseClickListener.onClick in the order listener, view, join point.
        Object[] state = this.state;
        CloseClickListener.handleClose((CloseClickListener)state[0],
                (View)state[1],
                (JoinPoint)state[2]);
        return null;
    }
}
