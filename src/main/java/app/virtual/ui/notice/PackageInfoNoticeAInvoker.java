package app.virtual.ui.notice;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.notice.PackageInfoNoticeLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class PackageInfoNoticeAInvoker extends a {
	public PackageInfoNoticeAInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// Forwards the layout click from slots 0 to 2, ordered listener, View and c. The values
		// argument plays no part.
		PackageInfoNoticeLayout.LayoutClickListener.onLayoutClicked((PackageInfoNoticeLayout.LayoutClickListener) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null; the handler returns nothing.
		return null;
	}
}
