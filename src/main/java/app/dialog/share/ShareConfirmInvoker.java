/*
 * AroundClosure for the copy-link click. run unpacks the listener, view and join point from state
 * and calls handleConfirmClick.
 */
package app.dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareConfirmInvoker extends AroundClosure {

    public ShareConfirmInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] originArgs) {
        Object[] args = this.state;
        ConfirmClickListener.handleConfirmClick((ConfirmClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
