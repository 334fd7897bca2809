/*
 * Closure whose run unpacks listener, view and join point from its state array, in that order, and
 * calls ToggleSureClickListener.applyClick.
 */
package virtualspace.dialog;

import android.view.View;

public class ToggleSureClickAction extends org.aspectj.runtime.internal.AroundClosure {
    public ToggleSureClickAction(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objects = this.state;
        ToggleSureClickListener.applyClick((ToggleSureClickListener) objects[0], (View) objects[1], (org.aspectj.lang.JoinPoint) objects[2]);
        return null;
    }
}
