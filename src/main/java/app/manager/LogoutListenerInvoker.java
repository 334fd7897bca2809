package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs LoginToggleClickListener.openGiftCodes with the listener, view and join
 * point held in state.
 */
public class LogoutListenerInvoker extends AroundClosure {

	public LogoutListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) {
		Object[] t = state;
		// Index order listener, view, join point must match the caller.
		LoginToggleClickListener.openGiftCodes((LoginToggleClickListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
