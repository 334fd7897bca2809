package virtualspace.dialog;

import android.view.View;

/**
 * Unpacks the array passed to it and calls CheckUpdateClickListener.onClickAdvice.
 */
public class CheckUpdateClickAction extends n1.a.c.b.a {
    public CheckUpdateClickAction(Object[] objects) {
        super(objects);
    }

    @Override
    public Object f(Object[] args) {
        // The casts expect listener, view and join point at indexes 0, 1 and 2.
        Object[] objects = this.a_4;
        CheckUpdateClickListener.onClickAdvice((CheckUpdateClickListener) objects[0], (View) objects[1], (n1.a.b.c) objects[2]);
        return null;
    }
}
