/*
 * Replays a disclaimer click under AspectJ around-advice: run ignores its argument and passes the
 * captured state, ordered listener, view, join point, to DisclaimerClickListener.invokeDisclaimer.
 */
package app.settings.bridge;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the disclaimer click body
public class AboutDisclaimerCall extends AroundClosure {
    public AboutDisclaimerCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        DisclaimerClickListener.invokeDisclaimer((DisclaimerClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
