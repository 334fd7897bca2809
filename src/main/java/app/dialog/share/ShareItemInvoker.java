/*
 * AroundClosure that, when run, passes its stored listener, view and join point to
 * SaveClickListener.onClickBody.
 */
package app.dialog.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareItemInvoker extends AroundClosure {

    public ShareItemInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] originArgs) {
        Object[] args = this.state;
        SaveClickListener.onClickBody((SaveClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
