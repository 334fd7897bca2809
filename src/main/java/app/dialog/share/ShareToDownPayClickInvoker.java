/*
 * Closure built by PayClickListener.onClick for the task aspect. When run, it takes the listener,
 * view and join point from state and calls PayClickListener.onClickBody.
 */
package app.dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareToDownPayClickInvoker extends AroundClosure {
    public ShareToDownPayClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] params = this.state;
        PayClickListener.onClickBody((PayClickListener) params[0], (View) params[1], (JoinPoint) params[2]);
        return null;
    }
}
