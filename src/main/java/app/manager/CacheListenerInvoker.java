package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs CoinClickListener.invokeAbout with the listener, view and join point held
 * in state.
 */
public class CacheListenerInvoker extends AroundClosure {

	public CacheListenerInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		Object[] state = this.state;
		// Indexes 0 to 2 must be listener, view and join point.
		CoinClickListener.invokeAbout((CoinClickListener) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
