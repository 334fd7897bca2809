/*
 * AspectJ closure that reads the listener, view and join point from state slots 0 to 2, calls
 * GoodsDismissClickListener.dismiss with them, and returns null.
 */
package app.floating.dialog;

import android.view.View;

public class GoodsDismissJoinPoint extends org.aspectj.runtime.internal.AroundClosure {
    public GoodsDismissJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GoodsDismissClickListener.dismiss((GoodsDismissClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
