/*
 * Replays a cancel click under AspectJ around-advice: run ignores its argument and hands the
 * captured listener, view and join point to CancelClickListener.invokeCancel.
 */
package app.settings.dlg;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the cancel click body
public class DlgChoiceCancelCall extends AroundClosure {
    public DlgChoiceCancelCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        CancelClickListener.invokeCancel((CancelClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
