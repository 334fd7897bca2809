/*
 * AspectJ closure that, when run, takes the listener, view and join point saved by
 * DismissClickListener.onClick and calls DismissClickListener.dismiss.
 */
package app.floating.dialog;

import android.view.View;

public class EggDismissJoinPoint extends org.aspectj.runtime.internal.AroundClosure {
    public EggDismissJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State slots 0, 1 and 2 hold the listener, view and join point, in the order onClick
        // built them.
        DismissClickListener.dismiss((DismissClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
