package app.dialog.archive;

import android.view.View;

/**
 * Unpacks listener, view and join point, then calls toggleShareVisibility.
 */
public class ShareToggleClickInvoker extends n1.a.c.b.a {


    public ShareToggleClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] params) {
        ShareToggleClickListener.toggleShareVisibility((ShareToggleClickListener) this.a_4[0], (View) this.a_4[1], (n1.a.b.c) this.a_4[2]);
        return null;
    }
}
