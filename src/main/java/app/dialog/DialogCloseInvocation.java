/*
 * Around-closure built by MainAdCloseListener.onClick for TaskExecutor; running it calls
 * MainAdCloseListener.handleClose with the listener, view and join point captured in state,
 * ignoring run's args.
 */
package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogCloseInvocation extends AroundClosure {
    public DialogCloseInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        MainAdCloseListener.handleClose((MainAdCloseListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
