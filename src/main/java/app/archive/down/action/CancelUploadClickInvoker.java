/*
 * AspectJ around-closure: when TaskExecutor proceeds, it unpacks the listener, view and join point
 * from its state and runs CancelUploadClickListener.onClickBody with them.
 */
package app.archive.down.action;

import android.view.View;

public class CancelUploadClickInvoker extends org.aspectj.runtime.internal.AroundClosure
{
    public CancelUploadClickInvoker(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CancelUploadClickListener.onClickBody((CancelUploadClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
