package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs OpenSettingsListener.openSettings with the listener, view and join point held
 * in state.
 */
public class OpenSettingsListenerInvoker extends AroundClosure {

	public OpenSettingsListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) {
		Object[] t = state;
		// The args parameter is unused; all inputs come from state.
		OpenSettingsListener.logout((OpenSettingsListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
