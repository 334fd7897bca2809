package app.virtual.ui.pop;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class VSMainPopEInvoker extends a {
	public VSMainPopEInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// Slots 0 to 2 must hold listener, View and c, in that order. The values argument plays no
		// part.
		VSMainPopLayout.ExtSettingListener.handleClick((VSMainPopLayout.ExtSettingListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null; the handler has no result.
		return null;
	}
}
