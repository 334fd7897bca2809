package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs ExportDataListener.openInvitePage; declares NoSuchMethodException because
 * openInvitePage can throw it.
 */
public class ExportDataListenerInvoker extends AroundClosure {

	public ExportDataListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) throws NoSuchMethodException {
		Object[] t = state;
		// Reads listener, view and join point from state in that order.
		ExportDataListener.openInvitePage((ExportDataListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
