package app.virtual.ui.pop;

import com.dalbera.plugin.virtual_space.ui.widget.pop.PluginCheckListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VSMainPopGInvoker extends AroundClosure {
	public VSMainPopGInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// The arguments are read from slots 0 to 2, ordered listener, View, JoinPoint. The values argument
		// is ignored.
		PluginCheckListener.handleClick((PluginCheckListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null; nothing is returned by the handler.
		return null;
	}
}
