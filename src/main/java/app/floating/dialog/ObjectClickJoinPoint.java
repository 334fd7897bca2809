package app.floating.dialog;

import android.view.View;

/**
 * Runs ObjectClickListener.invokeCallback with the listener, view and join point, stored in that
 * order.
 */
public class ObjectClickJoinPoint extends n1.a.c.b.a {
    public ObjectClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        ObjectClickListener.invokeCallback((ObjectClickListener) this.a_4[0], (View) this.a_4[1], (n1.a.b.c) this.a_4[2]);
        return null;
    }
}
