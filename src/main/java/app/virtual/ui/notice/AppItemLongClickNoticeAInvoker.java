package app.virtual.ui.notice;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.notice.AppItemLongClickNoticeLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class AppItemLongClickNoticeAInvoker extends a {
	public AppItemLongClickNoticeAInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// Argument slots are fixed: 0 is the listener, 1 the clicked View, 2 a c. Other orders
		// fail the casts. The values parameter is ignored.
		AppItemLongClickNoticeLayout.CloseListener.onCloseClicked((AppItemLongClickNoticeLayout.CloseListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null, because the click handler returns nothing.
		return null;
	}
}
