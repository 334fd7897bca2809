/*
 * Closure that TaskExecutor runs for UploadTypeRwClickListener. run unpacks the listener, view and
 * join point in the order onClick packed them, then calls toggleRwSelection.
 */
package app.dialog.archive;

import android.view.View;

public class UploadTypeRwClickInvoker extends org.aspectj.runtime.internal.AroundClosure {

    public UploadTypeRwClickInvoker(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        UploadTypeRwClickListener.toggleRwSelection((UploadTypeRwClickListener) this.state[0],(View) this.state[1],(org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }


}
