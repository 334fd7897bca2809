/*
 * Closure whose run passes its three stored values (a listener, a view and a join point) to
 * ItemClickListener.handleClick and returns null.
 */
package app.dialog.archive;

import android.view.View;

public class ShareClickInvoker extends org.aspectj.runtime.internal.AroundClosure {

    public ShareClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        ItemClickListener.handleClick((ItemClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
