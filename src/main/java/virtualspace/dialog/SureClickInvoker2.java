/*
 * Closure whose run reads the array given at construction, ordered listener, view, join point, and
 * passes it to ConfirmClickListener.invokeOnClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SureClickInvoker2 extends AroundClosure {

    public SureClickInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfirmClickListener.invokeOnClick((ConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
