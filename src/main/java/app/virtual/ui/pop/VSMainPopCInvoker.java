package app.virtual.ui.pop;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class VSMainPopCInvoker extends a {
	public VSMainPopCInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// Forwards the click with slot 0 as listener, slot 1 as View and slot 2 as c. The values
		// argument is ignored.
		VSMainPopLayout.HelpFeedbackListener.handleClick((VSMainPopLayout.HelpFeedbackListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null; the handler returns nothing.
		return null;
	}
}
