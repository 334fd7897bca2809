/*
 * A closure run by TaskExecutor.aroundOnClick to carry out UninstallClickListener's click body. It
 * ignores run's arguments, takes the listener, view and join point from the state array in that
 * order, and returns null.
 */
package app.install.show;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UninstallClickInvoker extends AroundClosure {

    public UninstallClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        UninstallClickListener.handleClick((UninstallClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
