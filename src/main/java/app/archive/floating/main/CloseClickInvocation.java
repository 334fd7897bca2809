/*
 * An AspectJ around-closure for the close button click. It carries the listener, the clicked view
 * and the join point, and runs the close when the advice proceeds.
 */
package app.archive.floating.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickInvocation extends AroundClosure {

    public CloseClickInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        // The arguments passed to run are ignored. The closure uses the state array given to the
        // constructor, which must hold listener, view and join point in that order.
        Object[] args = this.state;
        CloseClickListener.onCloseClick((CloseClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
