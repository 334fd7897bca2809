package virtualspace.dialog;

import android.view.View;

/**
 * Unpacks the array built in ExternalStorageClickListener.onClick and calls handleClick with it.
 */
public class ExternalStorageClickAction extends n1.a.c.b.a {
    public ExternalStorageClickAction(Object[] objects) {
        super(objects);
    }

    @Override
    public Object f(Object[] args) {
        // The indexes must match the packing order: listener, view, join point.
        Object[] objects = this.a_4;
        ExternalStorageClickListener.handleClick((ExternalStorageClickListener) objects[0], (View) objects[1], (n1.a.b.c) objects[2]);
        return null;
    }
}
