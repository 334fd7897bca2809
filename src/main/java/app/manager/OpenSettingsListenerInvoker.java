/*
 * Closure whose run ignores its args, casts the state slots as listener, view and join point, and
 * calls OpenSettingsListener.logout, returning null.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenSettingsListenerInvoker extends AroundClosure {

	public OpenSettingsListenerInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		OpenSettingsListener.logout((OpenSettingsListener) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
