package app.virtual.ui.picture;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.picture.ResourceScreenshotItemLayout;

import n1.a.b.c;
import n1.a.c.b.a;

public class ResourceScreenshotItemBInvoker extends a {
	public ResourceScreenshotItemBInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object f(Object[] values) throws NoSuchMethodException {
		ResourceScreenshotItemLayout.ScreenshotClickListenerB.handleClick((ResourceScreenshotItemLayout.ScreenshotClickListenerB) this.a_4[0], (View) this.a_4[1], (c) this.a_4[2]);
		// Always null; nothing comes back from the handler.
		return null;
	}
}
