/*
 * Binds the download notification row. The inflate overloads all lead to a single
 * LayoutInflater.inflate call, and bindView casts the resulting root to RelativeLayout. It then
 * caches the icon, point, title, size and progress views in public fields for the caller to fill.
 * The fields stay null until bindView has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.pro.playmods.R;

/**
 * 下载通知项视图绑定器
 */
public final class DownloadNotificationBinder extends ViewBinder {
	/**
	 * 通知项根布局
	 */
	public RelativeLayout rootLayout;

	/**
	 * 图标
	 */
	public ImageView iconView;

	/**
	 * 标记文本
	 */
	public TextView pointView;

	/**
	 * 标题
	 */
	public TextView titleView;

	/**
	 * 大小
	 */
	public TextView sizeView;

	/**
	 * 进度条
	 */
	public ProgressBar progressBar;

	@Override
	public DownloadNotificationBinder bindView(View view, View parent, int index) {
		// Falling back to parent allows binding a layout already inside parent; with both null,
		// the cast yields null and the next lookup throws NullPointerException.
		if (view == null) {
			view = parent;
		}
		rootLayout = ((RelativeLayout) (view));
		iconView = rootLayout.findViewById(R.id.notification_down_game_layout_icon);
		pointView = rootLayout.findViewById(R.id.notification_down_game_layout_point);
		titleView = rootLayout.findViewById(R.id.notification_down_game_layout_title);
		sizeView = rootLayout.findViewById(R.id.notification_down_game_layout_size);
		// Each findViewById searches the whole subtree under rootLayout and returns null for an
		// absent id, which leaves that field null.
		progressBar = rootLayout.findViewById(R.id.notification_down_game_layout_progress);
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
	public DownloadNotificationBinder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.notification_down_game_layout);
	}

	@Override
	public DownloadNotificationBinder inflate(LayoutInflater inflater, int layoutId) {
		return inflate(inflater, layoutId, null);
	}

	@Override
	public DownloadNotificationBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		// Trace of inflate(inflater): it calls inflate(inflater, notification layout), then passes
		// parent null and attachToRoot true. With a null parent, LayoutInflater ignores the flag
		// and returns the new RelativeLayout itself.
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public DownloadNotificationBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
