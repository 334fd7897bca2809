/*
 * Closure that TaskExecutor's click advice runs for ShareActionListener. It unpacks {listener,
 * view, join point} and calls invokeShareArchive, which reaches X8.
 */
package app.archive.user.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareActionInvoker extends AroundClosure {

    public ShareActionInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] context) throws Throwable {
        Object[] predecessors = this.state;
        ShareActionListener.invokeShareArchive((ShareActionListener) predecessors[0], (View) predecessors[1], (JoinPoint) predecessors[2]);
        return null;
    }
}
