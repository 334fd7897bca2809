package app.virtual.ui.pop;

import com.dalbera.plugin.virtual_space.ui.widget.pop.ExtSettingListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VSMainPopEInvoker extends AroundClosure {
	public VSMainPopEInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Slots 0 to 2 must hold listener, View and JoinPoint, in that order. The values argument plays no
		// part.
		ExtSettingListener.handleClick((ExtSettingListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null; the handler has no result.
		return null;
	}
}
