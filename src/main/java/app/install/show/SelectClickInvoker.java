/*
 * A closure that TaskExecutor.aroundOnClick can run to carry out SelectClickListener's click body.
 * run ignores its arguments, unpacks the listener, view and join point from the state array in
 * that order, and returns null.
 */
package app.install.show;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectClickInvoker extends AroundClosure {

    public SelectClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        SelectClickListener.handleClick((SelectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
