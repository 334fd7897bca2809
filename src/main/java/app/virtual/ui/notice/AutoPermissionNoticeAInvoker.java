package app.virtual.ui.notice;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.notice.AutoPermissionNoticeLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class AutoPermissionNoticeAInvoker extends a {
	public AutoPermissionNoticeAInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// Slot 0 holds the listener, slot 1 the View and slot 2 a c. The casts throw
		// ClassCastException if the order differs. The values argument is unused.
		AutoPermissionNoticeLayout.CloseListener.onCloseClicked((AutoPermissionNoticeLayout.CloseListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null; there is no handler result to forward.
		return null;
	}
}
