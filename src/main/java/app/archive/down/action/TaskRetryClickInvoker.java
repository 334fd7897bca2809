/*
 * AspectJ around-closure that unpacks its stored listener, view and join point and runs
 * TaskRetryClickListener.onClickBody.
 */
package app.archive.down.action;

import android.view.View;

public class TaskRetryClickInvoker extends org.aspectj.runtime.internal.AroundClosure
{
    public TaskRetryClickInvoker(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        TaskRetryClickListener.onClickBody((TaskRetryClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
