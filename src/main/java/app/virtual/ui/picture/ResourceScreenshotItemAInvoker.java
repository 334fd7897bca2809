package app.virtual.ui.picture;

import com.dalbera.plugin.virtual_space.ui.widget.picture.UrlClickListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.picture.ResourceScreenshotItemLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResourceScreenshotItemAInvoker extends AroundClosure {
	public ResourceScreenshotItemAInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) {
		// The arguments come from slots 0 to 2, not from values. They must be ordered listener,
		// View, JoinPoint, or a ClassCastException follows.
		UrlClickListener.onClickBody((UrlClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		// Always null, because the click handler returns nothing.
		return null;
	}
}
