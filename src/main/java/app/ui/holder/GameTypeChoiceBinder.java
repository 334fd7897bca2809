/*
 * Binds the dialog that chooses the game type for a mod request. It is a LinearLayout root with
 * two SolidTextView options, local and network, which bindView looks up once and stores for the
 * caller.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.widget.text.SolidTextView;

/**
 * 申请游戏模组类型选择对话框绑定类
 */
public final class GameTypeChoiceBinder extends ViewBinder {

	/**
	 * 根布局
	 */
	public LinearLayout rootLayout;

	/**
	 * 本地类型
	 */
	public SolidTextView localType;

	/**
	 * 网络类型
	 */
	public SolidTextView netType;

	@Override
	public GameTypeChoiceBinder bindView(View view, View parent, int index) {
		if (view == null) {
			view = parent;
		}
		// A non-LinearLayout root throws ClassCastException; a null view with a null parent throws
		// NullPointerException at the next lookup.
		rootLayout = ((LinearLayout) (view));
		localType = rootLayout.findViewById(R.id.dlg_choice_request_mods_game_type_local);
		// If this id is absent, netType stays null while localType may still be set, because each
		// lookup stands alone.
		netType = rootLayout.findViewById(R.id.dlg_choice_request_mods_game_type_net);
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
	public GameTypeChoiceBinder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.dlg_choice_request_mods_game_type);
	}

	@Override
	public GameTypeChoiceBinder inflate(LayoutInflater inflater, int layoutId) {
		return inflate(inflater, layoutId, null);
	}

	@Override
	public GameTypeChoiceBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		// Trace of inflate(inflater): the default layout is used, the parent is null and the flag
		// is true, so the inflater returns the new LinearLayout and bindView binds it.
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public GameTypeChoiceBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
