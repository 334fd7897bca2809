package app.virtual.ui.pop;

import com.dalbera.plugin.virtual_space.ui.widget.pop.AttentionListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VSMainPopFInvoker extends AroundClosure {
	public VSMainPopFInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Casts slots 0 to 2 into listener, View and JoinPoint. A mismatched order throws
		// ClassCastException.
		AttentionListener.handleClick((AttentionListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null, because the handler returns nothing.
		return null;
	}
}
