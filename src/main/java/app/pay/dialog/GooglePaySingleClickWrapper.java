/*
 * Around closure whose run ignores its argument and calls
 * GooglePaySingleClickListener.onClickAdvice with the state array, which must stay in the order
 * listener, view, JoinPoint as packed in onClick.
 */
package app.pay.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GooglePaySingleClickWrapper extends AroundClosure {
    public GooglePaySingleClickWrapper(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        GooglePaySingleClickListener.onClickAdvice((GooglePaySingleClickListener) this.state[0], (android.view.View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
