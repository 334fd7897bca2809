package app.virtual.ui.notice;

import com.dalbera.plugin.virtual_space.ui.widget.notice.CloseListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.notice.AppItemLongClickNoticeLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppItemLongClickNoticeAInvoker extends AroundClosure {
	public AppItemLongClickNoticeAInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Argument slots are fixed: 0 is the listener, 1 the clicked View, 2 a JoinPoint. Other orders
		// fail the casts. The values parameter is ignored.
		CloseListener.onCloseClicked((CloseListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null, because the click handler returns nothing.
		return null;
	}
}
