/*
 * Built by ExportDataListener.onClick with state in slot order listener, view, join point; run
 * ignores its args, casts those slots for openInvitePage and always returns null.
 */
package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs ExportDataListener.openInvitePage; declares NoSuchMethodException because
 * openInvitePage can throw it.
 */
public class ExportDataListenerInvoker extends AroundClosure {

	public ExportDataListenerInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) throws NoSuchMethodException {
		Object[] state = this.state;
		ExportDataListener.openInvitePage((ExportDataListener) state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
