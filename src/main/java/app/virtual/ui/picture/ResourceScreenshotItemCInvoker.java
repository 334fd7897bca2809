package app.virtual.ui.picture;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.picture.ResourceScreenshotItemLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class ResourceScreenshotItemCInvoker extends a {
	public ResourceScreenshotItemCInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// Slots 0 to 2 hold listener, View and c in that order. The casts enforce it, and the
		// values argument is unused.
		ResourceScreenshotItemLayout.ScreenshotClickListenerC.handleClick((ResourceScreenshotItemLayout.ScreenshotClickListenerC) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null, since the handler returns nothing.
		return null;
	}
}
