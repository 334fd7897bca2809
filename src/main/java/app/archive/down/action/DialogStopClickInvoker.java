package app.archive.down.action;

import android.view.View;

/**
 * Unpacks the args array in the listener, view, point order and runs the stop click body.
 */
public class DialogStopClickInvoker extends n1.a.c.b.a
{
    public DialogStopClickInvoker(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object f(final Object[] array) {
        final Object[] state = this.a_4;
        DialogStopClickListener.onClickBody((DialogStopClickListener) state[0], (View) state[1], (n1.a.b.c) state[2]);
        return null;
    }
}
