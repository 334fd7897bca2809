package app.virtual.ui.notice;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.notice.AutoPermissionNoticeLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class AutoPermissionNoticeBInvoker extends a {
	public AutoPermissionNoticeBInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// Forwards the open-app click using slots 0 to 2 as listener, View and c, in that order.
		// The values argument is ignored.
		AutoPermissionNoticeLayout.OpenAppListener.onOpenAppClicked((AutoPermissionNoticeLayout.OpenAppListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null, since the handler returns nothing.
		return null;
	}
}
