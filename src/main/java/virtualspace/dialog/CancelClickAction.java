/*
 * Closure that carries a click on the cancel button from the around advice back to
 * CheckNoticeStorageCancelClickListener.handleClick, always returning null.
 */
package virtualspace.dialog;

import android.view.View;

/**
 * Unpacks the array built in CheckNoticeStorageCancelClickListener.onClick and calls handleClick with it.
 */
public class CancelClickAction extends org.aspectj.runtime.internal.AroundClosure {
    public CancelClickAction(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objects = this.state;
        // The casts assume the state array holds listener, view and join point in that order; any
        // other order fails with a ClassCastException.
        CheckNoticeStorageCancelClickListener.handleClick((CheckNoticeStorageCancelClickListener) objects[0], (View) objects[1], (org.aspectj.lang.JoinPoint) objects[2]);
        return null;
    }
}
