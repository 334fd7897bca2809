/*
 * Around-closure built by MainAdClickListener.onClick for TaskExecutor; running it calls
 * MainAdClickListener.handleClick with the state captured as listener, view and join point, in
 * that order.
 */
package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainAdClickInvocation extends AroundClosure {
    public MainAdClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        MainAdClickListener.handleClick((MainAdClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
