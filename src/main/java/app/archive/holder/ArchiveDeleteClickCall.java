/*
 * Closure that the click aspect runs on proceeding. It calls
 * ArchiveDeleteClickListener.handleClick with the listener, view and join point stored in state,
 * then returns null.
 */
package app.archive.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArchiveDeleteClickCall extends AroundClosure {

    public ArchiveDeleteClickCall(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        ArchiveDeleteClickListener.handleClick(
                (ArchiveDeleteClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
