/*
 * Closure that the click aspect calls back: run reads the listener, view and join point from the
 * captured state array and passes them to AcceptInstallClickListener.handleAcceptClick.
 */
package virtualspace.open.check;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AcceptInstallClickAction extends AroundClosure {

    public AcceptInstallClickAction(Object[] objParams) {
        super(objParams);
    }

    @Override
    public Object run(Object[] objParams) {
        AcceptInstallClickListener.handleAcceptClick((AcceptInstallClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
