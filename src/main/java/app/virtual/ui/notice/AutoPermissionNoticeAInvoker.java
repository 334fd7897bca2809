package app.virtual.ui.notice;

import com.dalbera.plugin.virtual_space.ui.widget.notice.AutoPermissionCloseListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.notice.AutoPermissionNoticeLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutoPermissionNoticeAInvoker extends AroundClosure {
	public AutoPermissionNoticeAInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Slot 0 holds the listener, slot 1 the View and slot 2 a JoinPoint. The casts throw
		// ClassCastException if the order differs. The values argument is unused.
		AutoPermissionCloseListener.onCloseClicked((AutoPermissionCloseListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null; there is no handler result to forward.
		return null;
	}
}
