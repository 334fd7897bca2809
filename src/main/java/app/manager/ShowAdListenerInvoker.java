/*
 * Closure whose run ignores its args, casts the state slots as listener, view and join point, and
 * calls ShowAdListener.showAd.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowAdListenerInvoker extends AroundClosure {

	public ShowAdListenerInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ShowAdListener.showAd((ShowAdListener) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
