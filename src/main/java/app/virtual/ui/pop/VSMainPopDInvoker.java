package app.virtual.ui.pop;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class VSMainPopDInvoker extends a {
	public VSMainPopDInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// Argument order is fixed as listener, View, c, and the casts reject anything else. The
		// values argument is unused.
		VSMainPopLayout.MainSettingListener.handleClick((VSMainPopLayout.MainSettingListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null, since nothing comes back.
		return null;
	}
}
