/*
 * Closure built by WatchAdClickListener.onClick for the task aspect. When run, it takes the
 * listener, view and join point from state, in that order, and calls
 * WatchAdClickListener.onClickBody.
 */
package app.dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareToDownAdClickInvoker extends AroundClosure {
    public ShareToDownAdClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        Object[] params = this.state;
        WatchAdClickListener.onClickBody((WatchAdClickListener) params[0], (View) params[1], (JoinPoint) params[2]);
        return null;
    }
}
