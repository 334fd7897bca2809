package app.virtual.ui.notice;

import com.dalbera.plugin.virtual_space.ui.widget.notice.OpenAppListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.notice.AutoPermissionNoticeLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutoPermissionNoticeBInvoker extends AroundClosure {
	public AutoPermissionNoticeBInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Forwards the open-app click using slots 0 to 2 as listener, View and JoinPoint, in that order.
		// The values argument is ignored.
		OpenAppListener.onOpenAppClicked((OpenAppListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null, since the handler returns nothing.
		return null;
	}
}
