package app.ui.torsanor;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TorsanorClickInvoker extends AroundClosure {
    public TorsanorClickInvoker(Object[] state) {
        super(state);
    }

    // Runs the original click body with the arguments captured by the listener.
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the array built in onClick: listener at 0, view at 1, join point
        // at 2, else the casts fail.
        TorsanorClickListener.openGame((TorsanorClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
