/*
 * Closure the click aspect calls back: run takes the listener, view and join point from the state
 * array captured at construction and passes them to
 * AcceptLocalInstallClickListener.handleAcceptLocalClick.
 */
package virtualspace.open.check;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AcceptLocalInstallClickAction extends AroundClosure {

    public AcceptLocalInstallClickAction(Object[] objParams) {
        super(objParams);
    }

    @Override
    public Object run(Object[] objParams) {
        AcceptLocalInstallClickListener.handleAcceptLocalClick((AcceptLocalInstallClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
