package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to the click aspect; state holds {listener, view, join point} in that order.
 */
public class ConfirmClickInvoker extends AroundClosure {
    public ConfirmClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Called when the aspect proceeds with the original click
        Object[] state = this.state;
        // Indices must match the array built in ReportConfirmClickListener.onClick.
        ReportConfirmClickListener.handleClick((ReportConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
