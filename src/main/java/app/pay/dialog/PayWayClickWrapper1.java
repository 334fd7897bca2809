/*
 * Around closure whose run ignores its argument and passes state, in the order
 * DismissClickListener, view, JoinPoint, to DismissClickListener.dismissDialog, returning null.
 */
package app.pay.dialog;

import com.dalbera.plugin.lib.pay.dlg.DismissClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayWayClickWrapper1 extends AroundClosure {
    public PayWayClickWrapper1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        DismissClickListener.dismissDialog((DismissClickListener) this.state[0], (android.view.View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
