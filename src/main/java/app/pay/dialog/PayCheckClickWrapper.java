/*
 * Around closure whose run ignores its argument and calls PayCheckClickListener.onClickAdvice with
 * state in the order listener, view, JoinPoint, as set by onClick.
 */
package app.pay.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayCheckClickWrapper extends AroundClosure {
    public PayCheckClickWrapper(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        PayCheckClickListener.onClickAdvice((PayCheckClickListener) this.state[0], (android.view.View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
