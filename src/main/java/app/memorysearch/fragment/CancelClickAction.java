/*
 * Closure that replays a captured click on CancelClickListener once TaskExecutor's around-click
 * advice proceeds.
 */
package app.memorysearch.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickAction extends AroundClosure {

    public CancelClickAction(Object[] regs) {
        super(regs);
    }

    @Override
    public Object run(Object[] object) {
        Object[] state = this.state;
        // Slots are listener, view and join point, in the order CancelClickListener stored them,
        // and the run argument is ignored.
        CancelClickListener.onClickBody((CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
