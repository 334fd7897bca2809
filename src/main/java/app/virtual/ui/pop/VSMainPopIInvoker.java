package app.virtual.ui.pop;

import com.dalbera.plugin.virtual_space.ui.widget.pop.KillAllAppsListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VSMainPopIInvoker extends AroundClosure {
	public VSMainPopIInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Forwards the click from slots 0 to 2 as listener, View and JoinPoint. The values argument is
		// unused.
		KillAllAppsListener.handleClick((KillAllAppsListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null; the handler returns nothing.
		return null;
	}
}
