package virtualspace.dialog;

import android.view.View;

public class ClickInvokerA extends n1.a.c.b.a {
    public ClickInvokerA(Object[] state) {
        super(state);
    }

    @Override
    public Object f(Object[] args) {
        // runs the original click handler with the stored listener, view and join point
        Object[] state = this.a_4;
        // Indexes 0, 1 and 2 must match the order InvokeOnClickListener stores in the array.
        InvokeOnClickListener.invokeOnClick((InvokeOnClickListener) state[0], (View) state[1], (n1.a.b.c) state[2]);
        return null;
    }
}
