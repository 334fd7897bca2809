/*
 * Around-advice closure for the Google click: run unpacks the presenter and join point that h7
 * stored in state and starts the Google flow.
 */
package app.login.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoogleClickInvoker extends AroundClosure {

    public GoogleClickInvoker(Object[] adviceArgs) {
        super(adviceArgs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ThirdPartyLoginPresenter.startGoogleFlow((ThirdPartyLoginPresenter) state[0], (JoinPoint) state[1]);
        return null;
    }
}
