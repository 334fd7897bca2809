package app.archive.down.action;

import android.view.View;

/**
 * Unpacks the args array in the listener, view, point order and runs the cancel click body.
 */
public class CancelUploadClickInvoker extends n1.a.c.b.a
{
    public CancelUploadClickInvoker(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object f(final Object[] array) {
        final Object[] state = this.a_4;
        CancelUploadClickListener.onClickBody((CancelUploadClickListener) state[0], (View) state[1], (n1.a.b.c) state[2]);
        return null;
    }
}
