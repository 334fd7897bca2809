/*
 * Binds the archive edit dialog. The inflate overloads fill in the default layout, a null parent
 * and an attach flag of true, then pass the inflated view to bindView. bindView casts that view to
 * a LinearLayout and caches the title, notice and input views. It also wraps each of the three
 * two-button option rows in its own holder through attach, and returns the binder so calls can be
 * chained.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

/**
 * 存档编辑对话框视图绑定器
 */
public final class ArchiveEditDialogBinder extends ViewBinder {

	/**
	 * 对话框根布局
	 */
	public LinearLayout rootLayout;

	/**
	 * 标题文本
	 */
	public TextView titleView;

	/**
	 * 提示文本
	 */
	public TextView noticeView;

	/**
	 * 输入框
	 */
	public EditText inputView;

	/**
	 * yh 选项布局
	 */
	public TwoButtonHolder2 yhOption;

	/**
	 * tk 选项布局
	 */
	public TwoButtonDialogHolder2 tkOption;

	/**
	 * 普通选项布局
	 */
	public TwoButtonHolder normalOption;

	@Override
	public ArchiveEditDialogBinder bindView(View view, View parent, int index) {
		// A null view falls back to parent, so a caller can bind a layout it has already placed in
		// parent by passing null here.
		if (view == null) {
			view = parent;
		}
		// The cast needs the view (or parent on fallback) to be a LinearLayout, or it throws
		// ClassCastException; if both are null, the first findViewById below throws
		// NullPointerException.
		rootLayout = ((LinearLayout) (view));
		titleView = rootLayout.findViewById(R.id.dlg_vs_archive_edit_title);
		noticeView = rootLayout.findViewById(R.id.dlg_vs_archive_edit_notice);
		inputView = rootLayout.findViewById(R.id.dlg_vs_archive_edit_input);
		// Every bind creates new holder objects for the three option rows, replacing any holders
		// kept from an earlier bind.
		yhOption = (TwoButtonHolder2) (new TwoButtonHolder2()).attach(rootLayout.findViewById(R.id.dlg_vs_archive_edit_yh));
		tkOption = (TwoButtonDialogHolder2) (new TwoButtonDialogHolder2()).attach(rootLayout.findViewById(R.id.dlg_vs_archive_edit_tk));
		normalOption = (TwoButtonHolder) (new TwoButtonHolder()).attach(rootLayout.findViewById(R.id.dlg_vs_archive_edit_normal));
		return this;
	}

	@Override
	public View getRootView() {
		return rootLayout;
	}

	@Override
	public int getViewType() {
		return 1;
	}

	@Override
	public ArchiveEditDialogBinder inflate(LayoutInflater inflater) {
		// A caller that passes another layoutId must keep these same ids, since findViewById
		// returns null for an id not in the tree.
		return inflate(inflater, R.layout.dlg_vs_archive_edit);
	}

	@Override
	public ArchiveEditDialogBinder inflate(LayoutInflater inflater, int layoutId) {
		return inflate(inflater, layoutId, null);
	}

	@Override
	public ArchiveEditDialogBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public ArchiveEditDialogBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
