/*
 * Supplies the loading, error and empty state resources for FloatingRecycleHelper lists.
 * Subclasses only add data loading and items, and every list gets the same layout ids and icons.
 */
package app.presenter.loading;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.bean.BaseBean;

import gameplugin.floating.ui.FloatingRecycleHelper;

/**
 * 描述当数据为空或者错误时状态展示的内容
 */
public abstract class ResourceListPresenter<T extends BaseBean> extends FloatingRecycleHelper<T> {

    /**
     * Each getter returns a fixed resource id. The views with these ids must exist in the layout
     * the helper inflates.
     */
    @Override
    public int getAnimationId() {
        return R.id.game_plugin_loading_layout_loading;
    }
    @Override
    public int getErrorIconRes() {
        return R.drawable.icon_game_plugin_loading_fail;
    }
    @Override
    public int getEmptyIconRes() {
        return R.drawable.icon_game_plugin_loading_none;
    }
    @Override
    public int getStatusTextId() {
        return R.id.game_plugin_loading_layout_notice;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.layout_recycleview;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.game_plugin_swipe_list;
    }
}
