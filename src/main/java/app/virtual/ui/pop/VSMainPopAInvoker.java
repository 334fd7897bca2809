package app.virtual.ui.pop;

import com.dalbera.plugin.virtual_space.ui.widget.pop.DismissListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VSMainPopAInvoker extends AroundClosure {
	public VSMainPopAInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Dismiss click built from slots 0 to 2 as listener, View and JoinPoint. The values argument is
		// ignored.
		DismissListener.handleClick((DismissListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null; the handler returns nothing.
		return null;
	}
}
