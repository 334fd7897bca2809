/*
 * Replays a stored click: run ignores its own argument and passes state's listener, view and join
 * point, in that order, to CheckNoticeStorageNoticeClickListener.handleClick, then returns null.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ACancelClickInvoker extends AroundClosure {
    public ACancelClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        CheckNoticeStorageNoticeClickListener.handleClick(
                (CheckNoticeStorageNoticeClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]
        );
        return null;
    }
}
