/*
 * Lists the modules of one game, with a category filter and a hot/time sort switch, on top of
 * LinearRecycleFragment. The category and sort buttons and the bottom footer get click listeners
 * from this package, which reach the fragment's binding, presenter and reload methods through the
 * static accessors here. Changing the category or the sort updates the presenter and calls
 * refreshData, while tapping the footer calls loadMore. The category list arrives through
 * showCategories, whose first entry becomes the starting choice, and tapping a row opens
 * GameModuleDetailFragment.
 */
package game.module.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dalbera.lib.R;
import com.dalbera.lib.game_module.bean.GameModuleCategoryItemBean;
import com.dalbera.lib.game_module.bean.GameModuleItemBean;
import com.dalbera.lib.widget.recycler.BottomLoadingView;

import app.callback4.ViewHolderBinder;
import app.game.module.dialog.GameModuleCategoryDialog;
import game.module.holder.GameModuleItemHolder;
import app.game.module.presenter.GameModuleListPresenter;
import app.game.module.view.GameModuleListView;
import app.recycler.list.BaseNewHolder;
import app.statistics.StatisticsDetails;
import app.base.ui.LinearRecycleFragment;
import app.util.PopupManager;
import app.ui.holder.GameDetailModuleListBinding;

import java.util.List;

public class GameModuleListFragment extends LinearRecycleFragment<GameModuleListPresenter, GameModuleItemBean, GameDetailModuleListBinding> implements GameModuleListView {

    /**
     * Accessors used by the click listeners. Each one only forwards to the given fragment, so
     * fragment must not be null.
     */
    public static void applyPopupVisibility(GameModuleListFragment fragment, boolean visible) {
        fragment.showCategoryPopup(visible);
    }

    public static GameDetailModuleListBinding getBindingForHotSort(GameModuleListFragment fragment) {
        return fragment.binding;
    }

    public static void reloadList(GameModuleListFragment fragment) {
        fragment.loadMore();
    }

    public static GameModuleListPresenter getPresenterForHotSort(GameModuleListFragment fragment) {
        return fragment.presenter;
    }

    public static GameDetailModuleListBinding getBindingForTimeSort(GameModuleListFragment fragment) {
        return fragment.binding;
    }

    public static GameModuleListPresenter getPresenterForTimeSort(GameModuleListFragment fragment) {
        return fragment.presenter;
    }

    public static void reloadAfterSort(GameModuleListFragment fragment) {
        fragment.refreshData();
    }

    public static GameDetailModuleListBinding getBindingForCategory(GameModuleListFragment fragment) {
        return fragment.binding;
    }

    public static GameModuleListPresenter getPresenterForCategory(GameModuleListFragment fragment) {
        return fragment.presenter;
    }

    public static void reloadAfterCategory(GameModuleListFragment fragment) {
        fragment.refreshData();
    }

    public static GameDetailModuleListBinding getBindingForDismiss(GameModuleListFragment fragment) {
        return fragment.binding;
    }

    private void showCategoryPopup(boolean visible) {
        // The popup is looked up by class for this activity, and a popup found there is reused
        // with the listeners and category list it was first given.
        GameModuleCategoryDialog categoryDialog = PopupManager.getInstance().findPopup(activity, GameModuleCategoryDialog.class);
        if (visible) {
            if (categoryDialog == null) {
                categoryDialog = new GameModuleCategoryDialog();
                categoryDialog.inflateContent(activity);
                categoryDialog.setAsDropDown(false);
                categoryDialog.setAnchorView(this.binding.category);
                // Picking a category updates the button label and the presenter, then refreshes
                // the list.
                categoryDialog.setOnCategoryClickListener(new ViewHolderBinder<GameModuleCategoryItemBean>() {
                    @Override
                    public void onItemClick(View holder, int position, GameModuleCategoryItemBean data) {
                        GameModuleListFragment.getBindingForCategory(GameModuleListFragment.this).category.setText(data.name);
                        GameModuleListFragment.getPresenterForCategory(GameModuleListFragment.this).setCategory(data);
                        GameModuleListFragment.reloadAfterCategory(GameModuleListFragment.this);
                    }
                });
                categoryDialog.showCategories(GameModuleListFragment.this.presenter.getCategories());
                // Clears the category button's selection when the popup closes by any path, so the
                // next tap on the button selects it again and reopens the popup.
                categoryDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        GameModuleListFragment.getBindingForDismiss(GameModuleListFragment.this).category.setSelected(false);
                    }
                });
            }
            // The offsets are recomputed on every show: x stays 0 and y is the bottom edge of the
            // category button's visible area on screen. For example, a button whose visible rect
            // ends at y=240 gives the popup a y offset of 240.
            Rect rect = new Rect();
            this.binding.category.getGlobalVisibleRect(rect);
            categoryDialog.setXOffset(0);
            categoryDialog.setYOffset(rect.bottom);
            PopupManager.getInstance().addPopup(activity, categoryDialog);
        } else if (categoryDialog != null) {
            categoryDialog.dismiss();
        }
    }

    @Override
    public void hideBottomLoading() {
        // With no items the base footer behavior applies. With items, the footer is built once,
        // added to the list and wired to BottomClickListener, so tapping it asks for more items.
        if (items.isEmpty()) {
            super.hideBottomLoading();
        } else {
            if (bottomLoadingView == null) {
                bottomLoadingView = (BottomLoadingView) inflater.inflate(R.layout.layout_bottom_view, null);
                bottomLoadingView.setOnClickListener(new BottomClickListener(this));
                recyclerView.addFooterView(bottomLoadingView);
            }
            bottomLoadingView.setVisibility(View.VISIBLE);
            bottomLoadingView.setShowNone(com.dalbera.lib.game_module.R.string.playmods_text_game_detail_edition_bottom_tip);
        }
    }

    @Override
    public void showCategories(List<GameModuleCategoryItemBean> data) {
        // Takes the first category as the starting one, so data must hold at least one entry; an
        // empty list throws IndexOutOfBoundsException. No reload is started here.
        GameModuleCategoryItemBean gameModuleCategoryItemBean = data.get(0);
        this.binding.category.setText(gameModuleCategoryItemBean.name);
        this.presenter.setCategory(gameModuleCategoryItemBean);
    }

    @Override
    public void onItemClick(View holder, int position, GameModuleItemBean data) {
        super.onItemClick(holder, position, data);
        // Opens the detail page with the tapped item's id and the game info this list's presenter
        // holds.
        GameModuleDetailFragment.start(activity, data.id, presenter.getGameInfo());
        StatisticsDetails.B();
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        this.binding.category.setOnClickListener(new CategoryClickListener(this));
        this.binding.sortType.setOnClickListener(new SortClickListener(this));
        // Starts on the hot label, matching SortClickListener, which treats an unselected sort
        // button as hot.
        this.binding.sortType.setText(com.dalbera.lib.game_module.R.string.playmods_190_sort_type_hot);
        binding.recyclerHolder.recyclerView.setDividerHeight(10);
        binding.recyclerHolder.recyclerView.setHorizontalDrawable(activity.getResources().getDrawable(com.dalbera.lib.game_module.R.color.color_common_white));
        styleLoadingViews();
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        // Every row uses GameModuleItemHolder and the single item layout below, whatever the view
        // type.
        return new GameModuleItemHolder(view, adapter);
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return com.dalbera.lib.game_module.R.layout.fragment_game_detail_module_list_item;
    }

    @Override
    public String getPageName() {
        return "GameDetailModuleListFragment";
    }

}
