/*
 * An AspectJ around-closure: when the advice proceeds, run unpacks listener, view and join point
 * from its state array into HelpRefundClickListener.handleClick.
 */
package app.pay.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpRefundClickInvoker extends AroundClosure {

    public HelpRefundClickInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] args) {
        HelpRefundClickListener.handleClick((HelpRefundClickListener) state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
