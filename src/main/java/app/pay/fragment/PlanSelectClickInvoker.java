/*
 * An AspectJ around-closure: when the advice proceeds, run unpacks listener, view and join point
 * from its state array into PlanSelectClickListener.handlePlanClick.
 */
package app.pay.fragment;

import android.view.View;

import com.dalbera.plugin.lib.pay.fragment.PlanSelectClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlanSelectClickInvoker extends AroundClosure {

	public PlanSelectClickInvoker(Object[] arguments) {
		super(arguments);
	}

	@Override
	public Object run(Object[] args) {
		PlanSelectClickListener.handlePlanClick((PlanSelectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
