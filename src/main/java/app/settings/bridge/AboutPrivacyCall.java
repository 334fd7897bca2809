/*
 * Replays a privacy click under AspectJ around-advice: run ignores its argument and hands the
 * captured listener, view and join point to PrivacyClickListener.invokePrivacy.
 */
package app.settings.bridge;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the privacy click body
public class AboutPrivacyCall extends AroundClosure {
    public AboutPrivacyCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        PrivacyClickListener.invokePrivacy((PrivacyClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
