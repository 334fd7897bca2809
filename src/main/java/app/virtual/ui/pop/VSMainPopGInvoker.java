package app.virtual.ui.pop;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class VSMainPopGInvoker extends a {
	public VSMainPopGInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// The arguments are read from slots 0 to 2, ordered listener, View, c. The values argument
		// is ignored.
		VSMainPopLayout.PluginCheckListener.handleClick((VSMainPopLayout.PluginCheckListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null; nothing is returned by the handler.
		return null;
	}
}
