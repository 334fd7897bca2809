package app.virtual.ui.pop;

import com.dalbera.plugin.virtual_space.ui.widget.pop.KillListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VSMainPopHInvoker extends AroundClosure {
	public VSMainPopHInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Slot order is listener, View, JoinPoint; any other order fails the casts.
		KillListener.handleClick((KillListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null, since the handler has no result.
		return null;
	}
}
