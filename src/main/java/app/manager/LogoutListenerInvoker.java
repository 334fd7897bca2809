package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs LoginToggleClickListener.openGiftCodes with the listener, view and join
 * point held in state.
 */
public class LogoutListenerInvoker extends AroundClosure {

	public LogoutListenerInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Index order listener, view, join point must match the caller.
		LoginToggleClickListener.openGiftCodes((LoginToggleClickListener) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
