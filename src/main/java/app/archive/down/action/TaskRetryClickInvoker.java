package app.archive.down.action;

import android.view.View;

/**
 * Unpacks the args array in the listener, view, point order and runs the retry click body.
 */
public class TaskRetryClickInvoker extends n1.a.c.b.a
{
    public TaskRetryClickInvoker(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object f(final Object[] array) {
        final Object[] state = this.a_4;
        TaskRetryClickListener.onClickBody((TaskRetryClickListener) state[0], (View) state[1], (n1.a.b.c) state[2]);
        return null;
    }
}
