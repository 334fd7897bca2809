/*
 * Closure whose run reads the constructor's array, ordered listener, view, join point, and
 * forwards it to CancelInternetClickListener.invokeOnClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelPermissionClickInvoker extends AroundClosure {

    public CancelPermissionClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CancelInternetClickListener.invokeOnClick((CancelInternetClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
