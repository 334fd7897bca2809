package app.virtual.ui.picture;

import com.dalbera.plugin.virtual_space.ui.widget.picture.AddClickListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.picture.ResourceScreenshotItemLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResourceScreenshotItemCInvoker extends AroundClosure {
	public ResourceScreenshotItemCInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// Slots 0 to 2 hold listener, View and JoinPoint in that order. The casts enforce it, and the
		// values argument is unused.
		AddClickListener.onClickBody((AddClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null, since the handler returns nothing.
		return null;
	}
}
