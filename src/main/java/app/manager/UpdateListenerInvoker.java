package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs RedeemClickListener.invokeGameTools with the listener, view and join point held
 * in state.
 */
public class UpdateListenerInvoker extends AroundClosure {

	public UpdateListenerInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		Object[] state = this.state;
		// State order listener, view, join point is required by these casts.
		RedeemClickListener.invokeGameTools((RedeemClickListener) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
