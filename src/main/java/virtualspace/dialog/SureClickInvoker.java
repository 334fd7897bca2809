package virtualspace.dialog;

import android.view.View;

public class SureClickInvoker extends n1.a.c.b.a {
    public SureClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object f(Object[] args) {
        // runs the original click handler with the stored listener, view and join point
        Object[] state = this.a_4;
        // Indexes 0, 1 and 2 must match the order SureClickListener puts into the array.
        SureClickListener.handleSureClick((SureClickListener) state[0], (View) state[1], (n1.a.b.c) state[2]);
        return null;
    }
}
