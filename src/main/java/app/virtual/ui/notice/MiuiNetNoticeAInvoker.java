package app.virtual.ui.notice;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.notice.MiuiNetNoticeLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class MiuiNetNoticeAInvoker extends a {
	public MiuiNetNoticeAInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// The stored arguments must be listener, View and c, in that order, or the casts throw.
		// The values argument is unused.
		MiuiNetNoticeLayout.CloseListener.onCloseClicked((MiuiNetNoticeLayout.CloseListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null; nothing is returned by the handler.
		return null;
	}
}
