package app.virtual.ui.pop;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class VSMainPopBInvoker extends a {
	public VSMainPopBInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// The stored arguments must be ordered listener, View, c, or the casts throw. The values
		// argument is unused.
		VSMainPopLayout.EditToolboxListener.handleClick((VSMainPopLayout.EditToolboxListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null, because there is no handler result.
		return null;
	}
}
