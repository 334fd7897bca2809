/*
 * AspectJ around-closure that unpacks its stored listener, view and join point and runs
 * DialogRetryClickListener.onClickBody.
 */
package app.archive.down.action;

import android.view.View;

public class DialogRetryClickInvoker extends org.aspectj.runtime.internal.AroundClosure
{
    public DialogRetryClickInvoker(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        DialogRetryClickListener.onClickBody((DialogRetryClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
