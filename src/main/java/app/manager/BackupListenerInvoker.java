/*
 * Closure whose run ignores its args, casts the three state slots as listener, view and join point
 * in that order, and passes them to LoginClickListener.invokeCollect, returning null.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackupListenerInvoker extends AroundClosure {

	public BackupListenerInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) throws Throwable {
		Object[] state = this.state;
		LoginClickListener.invokeCollect((LoginClickListener) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
