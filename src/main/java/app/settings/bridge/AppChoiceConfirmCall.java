/*
 * Replays an app choice confirm click under AspectJ around-advice: run ignores its argument and
 * passes the captured listener, view and join point to
 * AppChoiceConfirmClickListener.invokeSelectApp.
 */
package app.settings.bridge;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the app choice confirm click body
public class AppChoiceConfirmCall extends AroundClosure {
    public AppChoiceConfirmCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        AppChoiceConfirmClickListener.invokeSelectApp((AppChoiceConfirmClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
