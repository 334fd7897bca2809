/*
 * Closure whose run unpacks the array captured at construction, ordered listener, view, join
 * point, and forwards it to NotShowClickListener.handleClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageClickInvoker0 extends AroundClosure {

    public ImageClickInvoker0(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NotShowClickListener.handleClick((NotShowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
