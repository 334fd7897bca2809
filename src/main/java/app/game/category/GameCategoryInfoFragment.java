/*
 * Shows the category overview screen: a strip of hot categories plus a game section and an app
 * section, filled when the presenter reports a loaded response. onCategoryLoaded clears the state
 * view, then for each section either adds one inflated item per bean or hides that section's
 * layout. Every added view gets a CategoryClickListener bound to this fragment and its bean. The
 * static getActivity lets that listener reach this fragment's activity when it starts the pager.
 */
package app.game.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.bean.ad.AdType;
import com.dalbera.android.bean.data.GameCategoryData;
import com.dalbera.lib.R;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameCategoryNewItemBean;

import app.activity.launch.ActivityLauncher;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.game.category3.CategoryFragment;
import app.ui.holder.CategoryGameItemHolder;
import app.ui.holder.CategoryInfoHotItemHolder;
import app.ui.holder.GameCategoryInfoBinder;
import app.ui.page.PageUtils;
import app.util.ImageLoader;
import app.util.ViewUtils;

import game.category.GameCategoryView;

import java.util.List;

public class GameCategoryInfoFragment extends BaseRefreshBindingFragment<CategoryFragment, GameCategoryInfoBinder> implements GameCategoryView {

    public static Activity getActivity(GameCategoryInfoFragment fragment) {
        return fragment.activity;
    }

    /**
     * Each view gets its own listener instance holding its bean, so a click opens that item's
     * category.
     */
    private void bindItemClick(View view, GameCategoryNewItemBean bean) {
        view.setOnClickListener(new CategoryClickListener(this, bean));
    }

    /**
     * type is written into each bean before binding, so the bean carries its section's AdType name
     * when clicked.
     */
    private void addCategoryItems(ViewGroup viewGroup, List<GameCategoryNewItemBean> infoList, String type) {
        for (GameCategoryNewItemBean bean : infoList) {
            CategoryGameItemHolder holder = new CategoryGameItemHolder();
            holder.inflate(inflater);
            // Icons load with a transparent placeholder, using the context unwrapped from the
            // activity.
            new ImageLoader.ImageRequestBuilder().context(ViewUtils.unwrapContext(activity)).model(bean.icon).placeholder(R.color.color_transparent).imageView(holder.icon).load();
            holder.nameText.setText(bean.name);
            bean.type = type;
            bindItemClick(holder.rootView, bean);
            viewGroup.addView(holder.rootView);
        }
    }

    /**
     * Hot items show only the name, with no icon, and their bean type is left as received.
     */
    private void addHotCategoryItems(List<GameCategoryNewItemBean> infoList) {
        for (GameCategoryNewItemBean bean : infoList) {
            CategoryInfoHotItemHolder holder = new CategoryInfoHotItemHolder();
            holder.inflate(inflater);
            holder.text.setText(bean.name);
            bindItemClick(holder.text, bean);
            binding.hotContent.addView(holder.text);
        }
    }

    /**
     * Sets the has_menu extra to true and launches this fragment with the category title.
     */
    public static void startGameCategory(Context context) {
        Intent intent = new Intent();
        intent.putExtra("has_menu", true);
        ActivityLauncher.startWithTitleIntent(context, GameCategoryInfoFragment.class, ActivityLauncher.getString(R.string.playmods_text_game_category), intent);
    }

    @Override
    public int getMenuId() {
        // When the flag is false this returns 0 instead of the tag detail menu id.
        return getArguments().getBoolean(ActivityLauncher.HAS_MENU) ? net.pro.playmods.R.menu.menu_tag_detail : 0;
    }

    @Override
    public void onCategoryFailed(EntityResponseBean<GameCategoryData> response) {
        // A failed response only dismisses the state view; views are populated in onCategoryLoaded
        // below.
        onDismiss2();
    }

    @Override
    public void onCategoryLoaded(EntityResponseBean<GameCategoryData> response) {
        onClear();
        // Each of the three sections is decided on its own; a missing section hides its whole
        // layout instead of showing an empty container.
        if (PageUtils.hasData(response.data.hotCategoryItemList)) {
            addHotCategoryItems(response.data.hotCategoryItemList.data);
        } else {
            binding.hotLayout.setVisibility(View.GONE);
        }
        if (PageUtils.hasList(response.data.gameCategoryList)) {
            // The game and app sections share addCategoryItems and differ only in the target
            // container and the AdType name stamped on each bean.
            addCategoryItems(binding.gameContent, response.data.gameCategoryList.data.list, AdType.game_category.name());
        } else {
            binding.gameLayout.setVisibility(View.GONE);
        }
        if (PageUtils.hasList(response.data.appCategoryList)) {
            addCategoryItems(binding.appContent, response.data.appCategoryList.data.list, AdType.app_category.name());
        } else {
            binding.appLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isStateViewReady() {
        return true;
    }

    @Override
    public String getPageName() {
        return "GameCategoryInfoFragment";
    }
}
