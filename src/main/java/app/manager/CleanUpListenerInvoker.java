package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs CleanUpListener.cleanUp with the state built in onClick.
 */
public class CleanUpListenerInvoker extends AroundClosure {

	public CleanUpListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) {
		Object[] t = state;
		// Relies on onClick's array order: listener, view, join point.
		CleanUpListener.switchTheme((CleanUpListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
