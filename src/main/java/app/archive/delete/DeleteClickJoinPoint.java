/*
 * AroundClosure whose run unpacks listener, view and join point from state, in the order onClick
 * packed them, and calls handleCancel.
 */
package app.archive.delete;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClickJoinPoint extends AroundClosure {
    public DeleteClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        DeleteCancelClickListener.handleCancel((DeleteCancelClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
