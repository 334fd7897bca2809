/*
 * AspectJ closure whose run takes the listener, view and join point stored in state slots 0, 1 and
 * 2 and calls ObjectClickListener.invokeCallback.
 */
package app.floating.dialog;

import android.view.View;

public class ObjectClickJoinPoint extends org.aspectj.runtime.internal.AroundClosure {
    public ObjectClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ObjectClickListener.invokeCallback((ObjectClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
