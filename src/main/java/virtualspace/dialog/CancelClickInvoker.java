/*
 * Closure whose run reads the array captured at construction, ordered listener, view, join point,
 * and passes it to CancelDialogClickListener.invokeOnClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickInvoker extends AroundClosure {

    public CancelClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CancelDialogClickListener.invokeOnClick((CancelDialogClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
