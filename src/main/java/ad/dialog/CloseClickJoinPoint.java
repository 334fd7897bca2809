/*
 * Around-closure whose run unpacks the captured listener, view and join point and calls
 * onCloseClick, so proceeding from the advice reaches the dismiss.
 */
package ad.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickJoinPoint extends AroundClosure {
    public CloseClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CloseClickListener.onCloseClick((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
