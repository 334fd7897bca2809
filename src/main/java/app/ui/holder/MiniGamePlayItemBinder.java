/*
 * Binds one mini game list item. It is a LinearLayout root with the game icon, name, player count,
 * action text and play button, which bindView caches in public fields. Each inflate overload fills
 * in one default (layout, parent or attach flag) and hands off to the next, ending in bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.game.GameNameTextView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

/**
 * 小游戏项视图绑定器
 */
public final class MiniGamePlayItemBinder extends ViewBinder {
	/**
	 * 项的根布局
	 */
	public LinearLayout rootLayout;

	/**
	 * 游戏图标
	 */
	public GameIconView iconView;

	/**
	 * 游戏名称
	 */
	public GameNameTextView nameView;

	/**
	 * 游戏玩家数量
	 */
	public TextView playerNumView;

	/**
	 * 游戏操作文本
	 */
	public SolidTextView actionView;

	/**
	 * 开始游戏按钮
	 */
	public TextView playBtn;

	@Override
	public MiniGamePlayItemBinder bindView(View view, View parent, int index) {
		// A null view falls back to parent; if both are null, the next lookup after the cast
		// throws NullPointerException.
		if (view == null) {
			view = parent;
		}
		// The cast needs a LinearLayout root, or it throws ClassCastException before any child is
		// cached.
		rootLayout = ((LinearLayout) (view));
		iconView = rootLayout.findViewById(R.id.layout_mini_game_play_item_icon);
		nameView = rootLayout.findViewById(R.id.layout_mini_game_play_item_name);
		playerNumView = rootLayout.findViewById(R.id.layout_mini_game_play_item_player_num);
		actionView = rootLayout.findViewById(R.id.layout_mini_game_play_item_action);
		// Each lookup searches the whole subtree, and an id missing from it leaves that field null
		// without raising an error.
		playBtn = rootLayout.findViewById(R.id.layout_mini_game_play_item_play_btn);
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
	public MiniGamePlayItemBinder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.layout_mini_game_play_item);
	}

	@Override
	public MiniGamePlayItemBinder inflate(LayoutInflater inflater, int layoutId) {
		return inflate(inflater, layoutId, null);
	}

	@Override
	public MiniGamePlayItemBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public MiniGamePlayItemBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		// The index passed is always 0 from this chain, and the method returns this, so the bound
		// fields can be read right after inflate.
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
