package app.floating.dialog;

import android.view.View;

/**
 * Runs DismissClickListener.dismiss with the click's listener, view and join point, stored in that
 * order.
 */
public class EggDismissJoinPoint extends n1.a.c.b.a {
    public EggDismissJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        DismissClickListener.dismiss((DismissClickListener) this.a_4[0], (View) this.a_4[1], (n1.a.b.c) this.a_4[2]);
        return null;
    }
}
