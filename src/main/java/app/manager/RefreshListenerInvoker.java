/*
 * Closure whose run ignores its args, casts state slots t[0], t[1], t[2] as listener, view and
 * join point, and calls RefreshListener.refreshAndClose.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RefreshListenerInvoker extends AroundClosure {

	public RefreshListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		Object[] t = state;
		RefreshListener.refreshAndClose((RefreshListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
