/*
 * Binds an uninstall list item. It is a CustomConstraintLayout root with an icon, an action
 * button, a title and a description, which bindView looks up by id. The inflate overloads resolve
 * the layout, parent and attach flag and then hand the inflated view to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

/**
 * 卸载项视图绑定器
 */
public final class UninstallItemBinder extends ViewBinder {

	/**
	 * 卸载项的根布局
	 */
	public CustomConstraintLayout itemLayout;

	/**
	 * 卸载项的图标
	 */
	public ImageView iconView;

	/**
	 * 卸载项的操作按钮
	 */
	public TextView btnView;

	/**
	 * 卸载项的标题
	 */
	public TextView titleView;

	/**
	 * 卸载项的描述
	 */
	public TextView descView;

	@Override
	public UninstallItemBinder bindView(View view, View parent, int index) {
		// A null view falls back to parent, so a tree already inflated into parent can be bound.
		if (view == null) {
			view = parent;
		}
		// The root must be a CustomConstraintLayout; a plain ConstraintLayout or any other type
		// throws ClassCastException.
		itemLayout = ((CustomConstraintLayout) (view));
		iconView = itemLayout.findViewById(R.id.fragment_app_uninstall_item_icon);
		btnView = itemLayout.findViewById(R.id.fragment_app_uninstall_item_btn);
		titleView = itemLayout.findViewById(R.id.fragment_app_uninstall_item_title);
		descView = itemLayout.findViewById(R.id.fragment_app_uninstall_item_desc);
		return this;
	}

	@Override
	public View getRootView() {
		return itemLayout;
	}

	@Override
	public int getViewType() {
		return 1;
	}

	@Override
	public UninstallItemBinder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.fragment_app_uninstall_item);
	}

	@Override
	public UninstallItemBinder inflate(LayoutInflater inflater, int layoutId) {
		// A custom layoutId must keep these ids and root type, because bindView looks them up
		// unchanged.
		return inflate(inflater, layoutId, null);
	}

	@Override
	public UninstallItemBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public UninstallItemBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
