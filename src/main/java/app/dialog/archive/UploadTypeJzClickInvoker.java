/*
 * Closure that TaskExecutor runs for UploadTypeJzClickListener. run unpacks the listener, view and
 * join point in the order onClick packed them, then calls toggleJzSelection.
 */
package app.dialog.archive;

import android.view.View;

public class UploadTypeJzClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public UploadTypeJzClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UploadTypeJzClickListener.toggleJzSelection((UploadTypeJzClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
