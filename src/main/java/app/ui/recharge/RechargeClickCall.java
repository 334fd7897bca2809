/*
 * Closure handed to TaskExecutor by RechargeItemClickListener.onClick; run unpacks the listener,
 * view and join point in that order and calls handleClick.
 */
package app.ui.recharge;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class RechargeClickCall extends org.aspectj.runtime.internal.AroundClosure {
    public RechargeClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] c) {
        Object[] v = this.state;
        RechargeItemClickListener.handleClick((RechargeItemClickListener) v[0],(View) v[1],(JoinPoint) v[2]);
        return null;
    }
}
