package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs SubscribeClickListener.invokeOfficialCommunity with the listener, view and join point
 * held in state.
 */
public class LanguageListenerInvoker extends AroundClosure {

	public LanguageListenerInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Casts depend on state order: listener, view, join point.
		SubscribeClickListener.invokeOfficialCommunity((SubscribeClickListener) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
