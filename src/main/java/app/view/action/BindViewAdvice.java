/*
 * Holds the listener, the clicked view and the click join point as closure state, and passes them
 * to Plugin32ClickListener.onClickAdvice when the around advice proceeds, returning null.
 */
package app.view.action;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindViewAdvice extends AroundClosure {
    public BindViewAdvice(final Object[] args) {
        super(args);
    }

    @Override
    public Object run(final Object[] args) {
        final Object[] state = this.state;
        Plugin32ClickListener.onClickAdvice((Plugin32ClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
