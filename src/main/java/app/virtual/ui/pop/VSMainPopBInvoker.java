package app.virtual.ui.pop;

import com.dalbera.plugin.virtual_space.ui.widget.pop.EditToolboxListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VSMainPopBInvoker extends AroundClosure {
	public VSMainPopBInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// The stored arguments must be ordered listener, View, JoinPoint, or the casts throw. The values
		// argument is unused.
		EditToolboxListener.handleClick((EditToolboxListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null, because there is no handler result.
		return null;
	}
}
