package app.virtual.ui.pop;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class VSMainPopHInvoker extends a {
	public VSMainPopHInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// Slot order is listener, View, c; any other order fails the casts.
		VSMainPopLayout.KillListener.handleClick((VSMainPopLayout.KillListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null, since the handler has no result.
		return null;
	}
}
