/*
 * Closure handed to TaskExecutor by PictureClickListener.onClick; run unpacks the listener, view
 * and join point in that order and calls handleClick.
 */
package app.ui.picture;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class PictureClickCall extends org.aspectj.runtime.internal.AroundClosure {
    public PictureClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] c) {
        Object[] v = this.state;
        PictureClickListener.handleClick((PictureClickListener) v[0],(View) v[1],(JoinPoint) v[2]);
        return null;
    }
}
