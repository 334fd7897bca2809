/*
 * Packages a deferred call to BirthdayEnableListener.enableBirthdaySelection as an AspectJ
 * around-closure that an around advice can proceed with.
 */
package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickInvocation extends AroundClosure {
    public DialogClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is listener, view, join point.
        BirthdayEnableListener.enableBirthdaySelection((BirthdayEnableListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The args parameter is ignored; null is returned because the wrapped call returns
        // nothing.
        return null;
    }
}
