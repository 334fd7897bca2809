/*
 * Around closure whose run ignores its argument and calls PayFeedbackSubmitListener.onClickAdvice
 * with state ordered listener, view, JoinPoint, as packed in onClick.
 */
package app.pay.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayFeedbackSubmitWrapper extends AroundClosure {
    public PayFeedbackSubmitWrapper(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        PayFeedbackSubmitListener.onClickAdvice((PayFeedbackSubmitListener) this.state[0], (android.view.View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
