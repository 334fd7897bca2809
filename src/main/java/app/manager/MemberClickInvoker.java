/*
 * A closure for the become-member tap. Its run method passes the listener, the view and the join
 * point from its state array to MemberClickListener.handleClick, and it declares Throwable because
 * that handler does.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MemberClickInvoker extends AroundClosure {
    public MemberClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] params) throws Throwable {
        Object[] args = this.state;
        MemberClickListener.handleClick((MemberClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
