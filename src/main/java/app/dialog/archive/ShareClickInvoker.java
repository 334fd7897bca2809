package app.dialog.archive;

import android.view.View;

/**
 * Unpacks its three arguments in order and calls ItemClickListener.handleClick.
 */
public class ShareClickInvoker extends n1.a.c.b.a {

    public ShareClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] params) {
        ItemClickListener.handleClick((ItemClickListener) this.a_4[0], (View) this.a_4[1], (n1.a.b.c) this.a_4[2]);
        return null;
    }
}
