/*
 * Closure whose run reads the array given at construction, ordered listener, view, join point, and
 * passes it to OpenSpaceAppClickListener.invokeOnClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenSpaceAppClickInvoker extends AroundClosure {

    public OpenSpaceAppClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenSpaceAppClickListener.invokeOnClick((OpenSpaceAppClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
