/*
 * Around closure whose run ignores its argument and passes state, ordered PayWayItemClickListener,
 * view, JoinPoint, to PayWayItemClickListener.selectPayWayOnClick; the packing side must keep that
 * order.
 */
package app.pay.dialog;

import com.dalbera.plugin.lib.pay.dlg.PayWayItemClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayWayClickWrapper4 extends AroundClosure {
    public PayWayClickWrapper4(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        PayWayItemClickListener.selectPayWayOnClick((PayWayItemClickListener) this.state[0], (android.view.View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
