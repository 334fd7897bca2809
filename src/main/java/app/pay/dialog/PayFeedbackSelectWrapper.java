/*
 * Around closure whose run ignores its argument and calls PayFeedbackSelectListener.onClickAdvice
 * with state ordered listener, view, JoinPoint, as packed in onClick.
 */
package app.pay.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayFeedbackSelectWrapper extends AroundClosure {
    public PayFeedbackSelectWrapper(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        PayFeedbackSelectListener.onClickAdvice((PayFeedbackSelectListener) this.state[0], (android.view.View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
