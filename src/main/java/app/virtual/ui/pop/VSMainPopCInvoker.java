package app.virtual.ui.pop;

import com.dalbera.plugin.virtual_space.ui.widget.pop.HelpFeedbackListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VSMainPopCInvoker extends AroundClosure {
	public VSMainPopCInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Forwards the click with slot 0 as listener, slot 1 as View and slot 2 as JoinPoint. The values
		// argument is ignored.
		HelpFeedbackListener.handleClick((HelpFeedbackListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null; the handler returns nothing.
		return null;
	}
}
