package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs RedeemClickListener.invokeGameTools with the listener, view and join point held
 * in state.
 */
public class UpdateListenerInvoker extends AroundClosure {

	public UpdateListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		Object[] t = state;
		// State order listener, view, join point is required by these casts.
		RedeemClickListener.invokeGameTools((RedeemClickListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
