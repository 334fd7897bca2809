package app.virtual.ui.notice;

import com.dalbera.plugin.virtual_space.ui.widget.notice.MiuiNetCloseListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.notice.MiuiNetNoticeLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MiuiNetNoticeAInvoker extends AroundClosure {
	public MiuiNetNoticeAInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// The stored arguments must be listener, View and JoinPoint, in that order, or the casts throw.
		// The values argument is unused.
		MiuiNetCloseListener.onCloseClicked((MiuiNetCloseListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null; nothing is returned by the handler.
		return null;
	}
}
