/*
 * Closure for around-advice that forwards a reload click to ReloadClickListener.onClickBody,
 * taking the listener, View and JoinPoint from state slots 0 to 2.
 */
package app.virtual.ui.picture;

import com.dalbera.plugin.virtual_space.ui.widget.picture.ReloadClickListener;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.picture.ResourceScreenshotItemLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResourceScreenshotItemBInvoker extends AroundClosure {
	public ResourceScreenshotItemBInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] values) throws NoSuchMethodException {
		// The values argument is ignored. Slots in any other order fail the casts with
		// ClassCastException.
		ReloadClickListener.onClickBody((ReloadClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		return null;
	}
}
