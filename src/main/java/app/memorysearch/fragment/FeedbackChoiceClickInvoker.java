/*
 * Carries the arguments of an install-game click through the click aspect. When run is called, it
 * unpacks its state in the order InstallGameClickListener.onClick packed it (listener, view, join
 * point) and calls installGameOnClick.
 */
package app.memorysearch.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackChoiceClickInvoker extends AroundClosure {
    public FeedbackChoiceClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InstallGameClickListener.installGameOnClick((InstallGameClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
