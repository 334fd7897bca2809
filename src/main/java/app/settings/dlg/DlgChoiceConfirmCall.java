/*
 * Replays a confirm click under AspectJ around-advice: run ignores its argument and hands the
 * captured listener, view and join point to ConfirmClickListener.invokeConfirm.
 */
package app.settings.dlg;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the confirm click body
public class DlgChoiceConfirmCall extends AroundClosure {
    public DlgChoiceConfirmCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        ConfirmClickListener.invokeConfirm((ConfirmClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
