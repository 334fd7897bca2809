/*
 * Closure whose run unpacks the array given at construction, ordered listener, view, join point,
 * and passes it to DlgVsInstallExtCancelClickListener.handleCancelClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvoker1 extends AroundClosure {

    public ClickInvoker1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DlgVsInstallExtCancelClickListener.handleCancelClick((DlgVsInstallExtCancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
