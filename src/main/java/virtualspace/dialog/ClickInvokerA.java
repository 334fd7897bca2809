package virtualspace.dialog;

import android.view.View;

public class ClickInvokerA extends org.aspectj.runtime.internal.AroundClosure {
    public ClickInvokerA(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // runs the original click handler with the stored listener, view and join point
        Object[] state = this.state;
        // Indexes 0, 1 and 2 must match the order IconClickListener stores in the array.
        IconClickListener.invokeOnClick((IconClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
