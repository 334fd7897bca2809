package app.virtual.ui.notice;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.notice.PackageInfoNoticeLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class PackageInfoNoticeBInvoker extends a {
	public PackageInfoNoticeBInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// Close click: slot 0 listener, slot 1 View, slot 2 c. A different order breaks the casts.
		// The values argument is ignored.
		PackageInfoNoticeLayout.CloseListener.onCloseClicked((PackageInfoNoticeLayout.CloseListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null; the handler has no result.
		return null;
	}
}
