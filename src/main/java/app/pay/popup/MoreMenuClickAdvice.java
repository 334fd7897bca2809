/*
 * Closure whose run ignores its arguments. It unpacks the listener, view and join point stored at
 * construction, in that order, and calls DismissClickListener.handleClick.
 */
package app.pay.popup;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MoreMenuClickAdvice extends AroundClosure {
    public MoreMenuClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        DismissClickListener.handleClick((DismissClickListener) values[0], (View) values[1], (JoinPoint) values[2]);
        return null;
    }
}
