package app.virtual.ui.notice;

import com.dalbera.plugin.virtual_space.ui.widget.notice.LayoutClickListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.notice.PackageInfoNoticeLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PackageInfoNoticeAInvoker extends AroundClosure {
	public PackageInfoNoticeAInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Forwards the layout click from slots 0 to 2, ordered listener, View and JoinPoint. The values
		// argument plays no part.
		LayoutClickListener.onLayoutClicked((LayoutClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null; the handler returns nothing.
		return null;
	}
}
