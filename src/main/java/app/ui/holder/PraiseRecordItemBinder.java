/*
 * Binds a praise record list item: a ConstraintLayout root with an avatar, a name, a read marker,
 * a time, a flag icon and a SolidTextView content. The inflate overloads supply defaults and call
 * bindView, which looks up each child by id on the root and returns this.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.user.R;

/**
 * 点赞记录项布局绑定
 */
public final class PraiseRecordItemBinder extends ViewBinder {

	/**
	 * 根布局
	 */
	public ConstraintLayout rootLayout;

	/**
	 * 头像
	 */
	public ImageView iconView;

	/**
	 * 名字
	 */
	public TextView nameView;

	/**
	 * 是否已读
	 */
	public ImageView isReadView;

	/**
	 * 时间
	 */
	public TextView timeView;

	/**
	 * 标识
	 */
	public ImageView flagView;

	/**
	 * 内容
	 */
	public SolidTextView contentView;

	@Override
	public PraiseRecordItemBinder bindView(View view, View parent, int index) {
		if (view == null) {
			view = parent;
		}
		// The root must be the androidx ConstraintLayout, or this cast throws ClassCastException.
		rootLayout = ((ConstraintLayout) (view));
		iconView = rootLayout.findViewById(R.id.fragment_praise_rec_item_layout_icon);
		nameView = rootLayout.findViewById(R.id.fragment_praise_rec_item_layout_name);
		// The read marker and the flag are both ImageViews, so swapping their ids would still
		// compile; only the ids tell them apart.
		isReadView = rootLayout.findViewById(R.id.fragment_praise_rec_item_layout_is_read);
		timeView = rootLayout.findViewById(R.id.fragment_praise_rec_item_layout_time);
		flagView = rootLayout.findViewById(R.id.fragment_praise_rec_item_layout_flag);
		contentView = rootLayout.findViewById(R.id.fragment_praise_rec_item_layout_content);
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
	public PraiseRecordItemBinder inflate(LayoutInflater inflater) {
		// The default layout and all child ids come from the one imported R class.
		return inflate(inflater, R.layout.fragment_praise_rec_item_layout);
	}

	@Override
	public PraiseRecordItemBinder inflate(LayoutInflater inflater, int layoutId) {
		return inflate(inflater, layoutId, null);
	}

	@Override
	public PraiseRecordItemBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		// The attach flag defaults to true, which only matters with a non-null parent; the
		// inflater then returns parent, not the item root.
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public PraiseRecordItemBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
