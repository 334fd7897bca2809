package app.comment.reply2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the cancel click body once the click aspect proceeds.
 */
public class CancelClickCall extends AroundClosure {

    public CancelClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        // The state array order is fixed by the listener: listener, clicked view, join point; a
        // different order fails the casts.
        Object[] args = this.state;
        // Always returns null because the cancel body is void.
        CancelClickListener.runCancel((CancelClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
