/*
 * Replays a terms click under AspectJ around-advice: run ignores its argument and hands the
 * captured listener, view and join point to TermsClickListener.invokeTerms.
 */
package app.settings.bridge;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the terms click body
public class AboutTermsCall extends AroundClosure {
    public AboutTermsCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        TermsClickListener.invokeTerms((TermsClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
