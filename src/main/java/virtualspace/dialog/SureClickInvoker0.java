/*
 * Closure whose run unpacks the array captured at construction, ordered listener, view, join
 * point, and forwards it to NoticeClickListener.handleClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SureClickInvoker0 extends AroundClosure {

    public SureClickInvoker0(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NoticeClickListener.handleClick((NoticeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
