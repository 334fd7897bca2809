/*
 * Closure run by TaskExecutor's click advice for ShareClickListener. It unpacks {listener, view,
 * join point} by index and calls invokeClick.
 */
package app.archive.user.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickInvoker extends AroundClosure {

    public ShareClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] context) {
        Object[] predecessors = this.state;
        ShareClickListener.invokeClick((ShareClickListener) predecessors[0], (View) predecessors[1], (JoinPoint) predecessors[2]);
        return null;
    }
}
