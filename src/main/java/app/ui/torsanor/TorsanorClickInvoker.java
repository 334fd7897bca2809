package app.ui.torsanor;

import android.view.View;

import n1.a.b.c;
import n1.a.c.b.a;

public class TorsanorClickInvoker extends a {
    public TorsanorClickInvoker(Object[] objArr) {
        super(objArr);
    }

    // Runs the original click body with the arguments captured by the listener.
    @Override
    public Object f(Object[] objArr) {
        Object[] objArr2 = this.a_4;
        // Slot order must match the array built in onClick: listener at 0, view at 1, join point
        // at 2, else the casts fail.
        TorsanorClickListener.openGame((TorsanorClickListener) objArr2[0], (View) objArr2[1], (c) objArr2[2]);
        return null;
    }
}
