package app.virtual.ui.pop;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class VSMainPopFInvoker extends a {
	public VSMainPopFInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// Casts slots 0 to 2 into listener, View and c. A mismatched order throws
		// ClassCastException.
		VSMainPopLayout.AttentionListener.handleClick((VSMainPopLayout.AttentionListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null, because the handler returns nothing.
		return null;
	}
}
