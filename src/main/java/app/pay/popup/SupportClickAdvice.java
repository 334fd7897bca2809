/*
 * Closure whose run ignores its arguments. It unpacks the listener, view and join point stored at
 * construction, in that order, and calls SupportClickListener.handleClick.
 */
package app.pay.popup;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SupportClickAdvice extends AroundClosure {
    public SupportClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        SupportClickListener.handleClick((SupportClickListener) values[0], (View) values[1], (JoinPoint) values[2]);
        return null;
    }
}
