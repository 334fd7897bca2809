package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs CoinClickListener.invokeAbout with the listener, view and join point held
 * in state.
 */
public class CacheListenerInvoker extends AroundClosure {

	public CacheListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		Object[] t = state;
		// Indexes 0 to 2 must be listener, view and join point.
		CoinClickListener.invokeAbout((CoinClickListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
