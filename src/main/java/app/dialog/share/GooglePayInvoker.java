/*
 * Closure built by ShareToDownDialog.c0 for the statistic aspect. When run, it takes the saved
 * dialog and join point out of state and calls startGooglePayActivityBody.
 */
package app.dialog.share;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GooglePayInvoker extends AroundClosure {
    public GooglePayInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] params = this.state;
        ShareToDownDialog.startGooglePayActivityBody((ShareToDownDialog) params[0], (JoinPoint) params[1]);
        return null;
    }
}
