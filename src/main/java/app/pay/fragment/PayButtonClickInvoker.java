/*
 * An AspectJ around-closure whose run calls PayButtonClickListener.handleClick with listener, view
 * and join point from its state array. Unlike the other invokers, run declares Throwable, so
 * anything handleClick throws propagates out of it.
 */
package app.pay.fragment;

import android.view.View;

import com.dalbera.plugin.lib.pay.fragment.PayButtonClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayButtonClickInvoker extends AroundClosure {

	public PayButtonClickInvoker(Object[] arguments) {
		super(arguments);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		PayButtonClickListener.handleClick((PayButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
