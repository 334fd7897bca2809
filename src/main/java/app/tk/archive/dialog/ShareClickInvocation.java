/*
 * AspectJ closure run when the click aspect proceeds. It reads its state as listener, clicked view
 * and join point, the order ShareClickListener.onClick builds, and calls handleClick.
 */
package app.tk.archive.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickInvocation extends AroundClosure {
    public ShareClickInvocation(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] params) throws Throwable {
        Object[] objs = this.state;
        ShareClickListener.handleClick((ShareClickListener) objs[0]
                , (View) objs[1]
                , (JoinPoint) objs[2]);
        return null;
    }
}
