/*
 * Around closure whose run ignores its argument and passes state, ordered ConfirmClickListener,
 * view, JoinPoint, to ConfirmClickListener.confirmOrderOnClick; the packing side must keep that
 * order.
 */
package app.pay.dialog;

import com.dalbera.plugin.lib.pay.dlg.ConfirmClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayWayClickWrapper3 extends AroundClosure {
    public PayWayClickWrapper3(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        ConfirmClickListener.confirmOrderOnClick((ConfirmClickListener) this.state[0], (android.view.View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
