/*
 * Around closure whose run ignores its argument and passes state, ordered FeedbackClickListener,
 * view, JoinPoint, to FeedbackClickListener.showPayWayPickerOnClick; the packing side must keep
 * that order.
 */
package app.pay.dialog;

import com.dalbera.plugin.lib.pay.dlg.FeedbackClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayWayClickWrapper2 extends AroundClosure {
    public PayWayClickWrapper2(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        FeedbackClickListener.showPayWayPickerOnClick((FeedbackClickListener) this.state[0], (android.view.View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
