package app.virtual.ui.pop;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class VSMainPopAInvoker extends a {
	public VSMainPopAInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// Dismiss click built from slots 0 to 2 as listener, View and c. The values argument is
		// ignored.
		VSMainPopLayout.DismissListener.handleClick((VSMainPopLayout.DismissListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null; the handler returns nothing.
		return null;
	}
}
