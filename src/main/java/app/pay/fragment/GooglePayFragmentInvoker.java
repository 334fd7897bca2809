/*
 * An AspectJ around-closure whose run calls GooglePayFragment.doPayment with the fragment in state
 * slot 0 and the join point in slot 1.
 */
package app.pay.fragment;

import com.dalbera.plugin.lib.pay.fragment.GooglePayFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GooglePayFragmentInvoker extends AroundClosure {

	public GooglePayFragmentInvoker(Object[] arguments) {
		super(arguments);
	}

	@Override
	public Object run(Object[] args) {
		GooglePayFragment.doPayment((GooglePayFragment) state[0], (JoinPoint) state[1]);
		return null;
	}

}
