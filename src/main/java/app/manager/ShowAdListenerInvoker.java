package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs ShowAdListener.showAd with the state built in onClick.
 */
public class ShowAdListenerInvoker extends AroundClosure {

	public ShowAdListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) {
		Object[] t = state;
		// State order listener, view, join point must match ShowAdListener.onClick.
		ShowAdListener.showAd((ShowAdListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
