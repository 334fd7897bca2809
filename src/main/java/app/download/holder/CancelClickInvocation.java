/*
 * Around closure whose run takes the listener, view and join point from its state array, in that
 * order, and passes them to SuccessClickListener.handleClick, returning null.
 */
package app.download.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickInvocation extends AroundClosure {
    public CancelClickInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        SuccessClickListener.handleClick(
                (SuccessClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
