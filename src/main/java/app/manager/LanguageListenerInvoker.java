package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs SubscribeClickListener.invokeOfficialCommunity with the listener, view and join point
 * held in state.
 */
public class LanguageListenerInvoker extends AroundClosure {

	public LanguageListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) {
		Object[] t = state;
		// Casts depend on state order: listener, view, join point.
		SubscribeClickListener.invokeOfficialCommunity((SubscribeClickListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
