/*
 * A closure for the vip-view tap. Its run method casts the listener, the view and the join point
 * from its state array and calls VipClickListener.handleClick with them.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VipClickInvoker extends AroundClosure {
    public VipClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        VipClickListener.handleClick((VipClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
