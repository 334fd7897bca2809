package app.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs ExportDataListener.exportData; declares NoSuchMethodException because
 * exportData can throw it.
 */
public class ExportDataListenerInvoker extends AroundClosure {

	public ExportDataListenerInvoker(Object[] re) {
		super(re);
	}

	@Override
	public Object run(Object[] args) throws NoSuchMethodException {
		Object[] t = state;
		// Reads listener, view and join point from state in that order.
		ExportDataListener.exportData((ExportDataListener) t[0], (View)t[1], (JoinPoint)t[2]);
		return null;
	}
}
