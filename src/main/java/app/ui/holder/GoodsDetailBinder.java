/*
 * Binds the goods detail dialog: a ScrollView root whose content holds a picture and the name,
 * description, location, building and provider texts. bindView looks up each id across the whole
 * ScrollView subtree, so how deeply each view is nested does not matter. The inflate overloads
 * reach it with the layout, a null parent and the attach flag filled in.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

/**
 * 物品详情视图绑定器
 */
public final class GoodsDetailBinder extends ViewBinder {

	/**
	 * 滚动布局的根布局
	 */
	public ScrollView scrollRoot;

	/**
	 * 内容布局
	 */
	public LinearLayout contentLayout;

	/**
	 * 物品图片
	 */
	public ImageView picView;

	/**
	 * 物品名称
	 */
	public TextView nameView;

	/**
	 * 物品描述
	 */
	public TextView descView;

	/**
	 * 物品位置
	 */
	public TextView locationView;

	/**
	 * 物品所在建筑
	 */
	public TextView buildingView;

	/**
	 * 物品提供者
	 */
	public TextView providerView;

	@Override
	public GoodsDetailBinder bindView(View view, View parent, int index) {
		// A null view falls back to parent, so binding works on a tree the caller already owns.
		if (view == null) {
			view = parent;
		}
		// Only a ScrollView is accepted as root; any other type throws ClassCastException before
		// contentLayout is set.
		scrollRoot = ((ScrollView) (view));
		contentLayout = scrollRoot.findViewById(R.id.dlg_vs_tk_velrovan_goods_detail_content);
		picView = scrollRoot.findViewById(R.id.dlg_vs_tk_velrovan_goods_detail_pic);
		nameView = scrollRoot.findViewById(R.id.dlg_vs_tk_velrovan_goods_detail_name);
		descView = scrollRoot.findViewById(R.id.dlg_vs_tk_velrovan_goods_detail_desc);
		locationView = scrollRoot.findViewById(R.id.dlg_vs_tk_velrovan_goods_detail_location);
		buildingView = scrollRoot.findViewById(R.id.dlg_vs_tk_velrovan_goods_detail_building);
		// Each lookup returns null for an id missing from this tree, and that field then stays
		// null with no error here.
		providerView = scrollRoot.findViewById(R.id.dlg_vs_tk_velrovan_goods_detail_provider);
		return this;
	}

	@Override
	public View getRootView() {
		return scrollRoot;
	}

	@Override
	public int getViewType() {
		return 1;
	}

	@Override
	public GoodsDetailBinder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.dlg_vs_tk_velrovan_goods_detail);
	}

	@Override
	public GoodsDetailBinder inflate(LayoutInflater inflater, int layoutId) {
		return inflate(inflater, layoutId, null);
	}

	@Override
	public GoodsDetailBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
		// The parent overload keeps attachToRoot true, so a non-null parent makes the inflater
		// return parent, and the ScrollView cast then applies to parent.
		return inflate(inflater, layoutId, parent, true);
	}

	@Override
	public GoodsDetailBinder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
		return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
	}

}
