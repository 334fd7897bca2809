package app.floating.dialog;

import android.view.View;

/**
 * Runs GoodsDismissClickListener.dismiss with the listener, view and join point, stored in that
 * order.
 */
public class GoodsDismissJoinPoint extends n1.a.c.b.a {
    public GoodsDismissJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        GoodsDismissClickListener.dismiss((GoodsDismissClickListener) this.a_4[0], (View) this.a_4[1], (n1.a.b.c) this.a_4[2]);
        return null;
    }
}
