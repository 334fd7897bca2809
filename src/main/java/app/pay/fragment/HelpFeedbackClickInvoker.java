/*
 * An AspectJ around-closure: when the advice proceeds, run passes the listener, view and join
 * point from its state array to HelpFeedbackClickListener.handleClick.
 */
package app.pay.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpFeedbackClickInvoker extends AroundClosure {

	public HelpFeedbackClickInvoker(Object[] arguments) {
		super(arguments);
	}

	@Override
	public Object run(Object[] args) {
		HelpFeedbackClickListener.handleClick((HelpFeedbackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
