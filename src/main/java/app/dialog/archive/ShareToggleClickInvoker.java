/*
 * Closure that TaskExecutor runs for ShareToggleClickListener. run unpacks the listener, view and
 * join point in the order onClick packed them, then calls toggleShareVisibility.
 */
package app.dialog.archive;

import android.view.View;

public class ShareToggleClickInvoker extends org.aspectj.runtime.internal.AroundClosure {


    public ShareToggleClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        ShareToggleClickListener.toggleShareVisibility((ShareToggleClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
