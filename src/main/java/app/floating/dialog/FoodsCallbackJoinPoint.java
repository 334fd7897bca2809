package app.floating.dialog;

import android.view.View;

/**
 * Runs FoodsCallbackClickListener.invokeCallback with the listener, view and join point, stored in
 * that order.
 */
public class FoodsCallbackJoinPoint extends n1.a.c.b.a {
    public FoodsCallbackJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        FoodsCallbackClickListener.invokeCallback((FoodsCallbackClickListener) this.a_4[0], (View) this.a_4[1], (n1.a.b.c) this.a_4[2]);
        return null;
    }
}
