package app.dialog.archive;

import android.view.View;

/**
 * Runs the JZ toggle with the listener, view and join point that UploadTypeJzClickListener packs
 * in that order.
 */
public class UploadTypeJzClickInvoker extends n1.a.c.b.a {
    public UploadTypeJzClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        UploadTypeJzClickListener.toggleJzSelection((UploadTypeJzClickListener) this.a_4[0], (View) this.a_4[1], (n1.a.b.c) this.a_4[2]);
        return null;
    }
}
