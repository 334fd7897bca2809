/*
 * Closure whose run unpacks the array captured at construction, ordered listener, view, join
 * point, and passes it to OpenAppClickListener.invokeOnClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenAppClickInvoker extends AroundClosure {

    public OpenAppClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenAppClickListener.invokeOnClick((OpenAppClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
