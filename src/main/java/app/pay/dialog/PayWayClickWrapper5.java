/*
 * Around closure whose run ignores its argument and passes state, ordered ItemNoOpClickListener,
 * view, JoinPoint, to ItemNoOpClickListener.noOpOnClick, returning null.
 */
package app.pay.dialog;

import com.dalbera.plugin.lib.pay.dlg.ItemNoOpClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayWayClickWrapper5 extends AroundClosure {
    public PayWayClickWrapper5(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        ItemNoOpClickListener.noOpOnClick((ItemNoOpClickListener) this.state[0], (android.view.View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
