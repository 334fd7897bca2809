/*
 * Binds an IP list item whose layout root is itself a SolidTextView, so bindView has no children
 * to look up and only casts the root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.widget.text.SolidTextView;

/**
 * IP项视图绑定器
 */
public final class IpItemBinder extends ViewBinder {

	/**
	 * 根视图，即 IP 文本
	 */
	public SolidTextView textView;

	@Override
	public IpItemBinder bindView(View view, View parent, int index) {
		if (view == null) {
			view = parent;
		}
		// A root that is not a SolidTextView throws ClassCastException; after binding, getRootView
		// and textView return the same object.
		textView = ((SolidTextView) (view));
		return this;
	}

	@Override
	public View getRootView() {
		return textView;
	}

	@Override
	public int getViewType() {
		return 1;
	}

	@Override
	public IpItemBinder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.fragment_ip_item);
	}

	@Override
	public IpItemBinder inflate(LayoutInflater inflater, int layoutId) {
		return inflate(inflater, layoutId, null);
	}

	@Override
	public IpItemBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		// With a null parent, the attach flag is ignored and the inflater returns the
		// SolidTextView itself.
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public IpItemBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
