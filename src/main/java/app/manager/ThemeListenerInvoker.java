package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the ThemeClickListener body with the listener, view and join point held in
 * state.
 */
public class ThemeListenerInvoker extends AroundClosure {

	public ThemeListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) {
		Object[] t = state;
		// State must hold listener, view and join point in this order.
		ThemeClickListener.invokeHelpAndFeedback((ThemeClickListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
