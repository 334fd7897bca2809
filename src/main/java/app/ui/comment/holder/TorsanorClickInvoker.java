/*
 * Around-closure for the pre-registration button: run hands its stored listener, view and join
 * point to TorsanorClickListener.onClickBody, ignores its own argument and returns null.
 */
package app.ui.comment.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TorsanorClickInvoker extends AroundClosure {

    public TorsanorClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state indices must match the array built in TorsanorClickListener.onClick.
        TorsanorClickListener.onClickBody((TorsanorClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
