package app.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Permission closure; state is {dialog, join point}, with no view.
 */
public class InstallGameInvoker extends AroundClosure {
    public InstallGameInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Called when the permission aspect proceeds with the install request
        Object[] state = this.state;
        // Indices follow the args array built in InstallGameDialog.L.
        InstallGameDialog.fetchGameDetail((InstallGameDialog) state[0], (JoinPoint) state[1]);

        return null;
    }
}
