/*
 * AspectJ closure whose run reads the listener, view and join point from state slots 0, 1 and 2,
 * not from its run arguments, and forwards them to FoodsCallbackClickListener.invokeCallback.
 */
package app.floating.dialog;

import android.view.View;

public class FoodsCallbackJoinPoint extends org.aspectj.runtime.internal.AroundClosure {
    public FoodsCallbackJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        FoodsCallbackClickListener.invokeCallback((FoodsCallbackClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
