package app.virtual.ui.pop;

import com.dalbera.plugin.virtual_space.ui.widget.pop.MainSettingListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VSMainPopDInvoker extends AroundClosure {
	public VSMainPopDInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Argument order is fixed as listener, View, JoinPoint, and the casts reject anything else. The
		// values argument is unused.
		MainSettingListener.handleClick((MainSettingListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null, since nothing comes back.
		return null;
	}
}
