package app.virtual.ui.notice;

import com.dalbera.plugin.virtual_space.ui.widget.notice.PackageInfoCloseListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.notice.PackageInfoNoticeLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PackageInfoNoticeBInvoker extends AroundClosure {
	public PackageInfoNoticeBInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Close click: slot 0 listener, slot 1 View, slot 2 JoinPoint. A different order breaks the casts.
		// The values argument is ignored.
		PackageInfoCloseListener.onCloseClicked((PackageInfoCloseListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null; the handler has no result.
		return null;
	}
}
