/*
 * AroundClosure that runs the callback click body. run ignores its argument and unpacks the state
 * built in CallbackClickListener.onClick.
 */
package app.dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareCallbackInvoker extends AroundClosure {

    public ShareCallbackInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] originArgs) {
        Object[] args = this.state;
        CallbackClickListener.handleCallbackClick((CallbackClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
