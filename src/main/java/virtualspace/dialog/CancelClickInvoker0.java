/*
 * Closure whose run unpacks the constructor's array, ordered listener, view, join point, and hands
 * it to InstallExtSureClickListener.handleClick, returning null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickInvoker0 extends AroundClosure {

    public CancelClickInvoker0(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InstallExtSureClickListener.handleClick((InstallExtSureClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
