package app.virtual.ui.picture;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.picture.ResourceScreenshotItemLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class ResourceScreenshotItemAInvoker extends a {
	public ResourceScreenshotItemAInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) {
		// The arguments come from slots 0 to 2, not from values. They must be ordered listener,
		// View, c, or a ClassCastException follows.
		ResourceScreenshotItemLayout.ScreenshotClickListenerA.handleClick((ResourceScreenshotItemLayout.ScreenshotClickListenerA) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null, because the click handler returns nothing.
		return null;
	}
}
