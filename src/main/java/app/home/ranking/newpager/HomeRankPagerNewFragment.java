/*
 * Ranking page with a header title that opens a type/area popup, two sort tabs, and a frame that
 * shows a child fragment for the selected type. The presenter delivers the type list to
 * showRankingTypes. That method wires the title click and selects the presenter's starting index.
 * Selecting a type resolves its area, updates the title, shows or creates the child, and
 * re-applies the current sort tab to it. The public static helpers let the click listeners and
 * closures in this package reach private members.
 */
package app.home.ranking.newpager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dalbera.android.bean.game.ranking.HomeRankingAreaItemBean;
import com.dalbera.android.bean.game.ranking.HomeRankingTypeItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.callback4.SourceProvider;
import app.base.ui.BaseFragment;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.ui.page.BasePresenter;
import app.util.PopupManager;
import app.util.StatusBarUtils;
import app.ui.ranking.HomeRankingTypePopup;
import app.ranking.home.sort.RankingTypePresenter;
import game.ranking.home.RankingTypeView;

import app.ui.holder.ViewBinder;
import app.ui.holder.RankingHeaderHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeRankPagerNewFragment extends BaseRefreshBindingFragment<RankingTypePresenter, RankingHeaderHolder> implements RankingTypeView {
    private static final String TAG = HomeRankPagerNewFragment.class.getSimpleName();

    /**
     * Replaced wholesale by showRankingTypes. Indices chosen in the popup and the presenter index
     * both point into this list.
     */
    public List<HomeRankingTypeItemBean> rankingTypes = new ArrayList<>();
    private HomeRankingTypeItemBean selectedType;
    /**
     * Cache handed to BaseFragment.showFragmentAt along with the position; getSource fills the
     * slot for each child it creates.
     */
    private HomeRankPagerNewItemFragment[] pagerFragments = new HomeRankPagerNewItemFragment[2];

    private void selectRankingType(int position) {
        // Picks the area to show. If the type already has a non-empty areaCode, the first area
        // whose id matches is applied; if none matches or the code is empty, area 0 is applied.
        // For example, areaCode "b" with areas a, b, c applies index 1. The area list must hold at
        // least one entry.
        this.selectedType = this.rankingTypes.get(position);
        int count = this.selectedType.areaList.size();
        boolean found = false;
        if (!TextUtils.isEmpty(this.selectedType.areaCode)) {
            int i = 0;
            while (i < count) {
                HomeRankingAreaItemBean area = this.selectedType.areaList.get(i);
                if (area == null || !this.selectedType.areaCode.equals(area.id)) {
                    i++;
                } else {
                    applyArea(i, area);
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            applyArea(0, this.selectedType.areaList.get(0));
        }
        // The header shows the type title and area text joined by a dash, for example Hot-Global.
        String title = this.selectedType.title + "-" + this.selectedType.areaText;
        this.binding.typeText.setText(title);
        // The child is stored on the type bean so that onDone and updateSortTabs can reach
        // whichever child is showing.
        this.selectedType.mHomeRankPagerNewItemFragment = BaseFragment.showFragmentAt(this.activity, this, R.id.layout_frame, new SourceProvider() {
            @Override
            public BaseFragment getSource() {
                HomeRankPagerNewItemFragment fragment = new HomeRankPagerNewItemFragment();
                fragment.setSelectedType(HomeRankPagerNewFragment.getSelectedType(HomeRankPagerNewFragment.this));
                Bundle bundle = new Bundle();
                // The child receives the current sort tab through the index_main argument, and its
                // own title bar is turned off.
                bundle.putInt("index_main", ((RankingTypePresenter) HomeRankPagerNewFragment.getPresenter(HomeRankPagerNewFragment.this)).tabIndex);
                bundle.putBoolean("has_title", false);
                fragment.setArguments(bundle);
                HomeRankPagerNewFragment.getPagerFragments(HomeRankPagerNewFragment.this)[position] = fragment;
                return fragment;
            }
        }, position, this.pagerFragments);
        // Re-applying the tab pushes the current sort selection into the newly shown child.
        updateSortTabs(this.presenter.tabIndex);
    }

    /**
     * Writes index, code and display text together so the bean's three area fields stay
     * consistent.
     */
    private void applyArea(int areaIndex, HomeRankingAreaItemBean area) {
        HomeRankingTypeItemBean selectedType = this.selectedType;
        selectedType.areaIndex = areaIndex;
        selectedType.areaCode = area.id;
        selectedType.areaText = area.title;
    }

    private void selectArea(int typeIndex, int areaIndex) {
        // Only the index and code are set here; selectRankingType then finds the area by that code
        // and fills in areaText.
        HomeRankingTypeItemBean type = this.rankingTypes.get(typeIndex);
        type.areaIndex = areaIndex;
        type.areaCode = type.areaList.get(areaIndex).id;
        selectRankingType(typeIndex);
    }

    private void updateSortTabs(int tabIndex) {
        // Stores the tab on the presenter so a later type switch re-applies it. Tab 0 highlights
        // and bolds gameText, tab 1 does the same for appText, and any other value clears both.
        this.presenter.tabIndex = tabIndex;
        boolean allSelected = tabIndex == 0;
        this.binding.gameText.setSelected(allSelected);
        this.binding.gameText.getPaint().setFakeBoldText(allSelected);
        boolean twoSelected = tabIndex == 1;
        this.binding.appText.setSelected(twoSelected);
        this.binding.appText.getPaint().setFakeBoldText(twoSelected);
        if (this.selectedType != null) {
            HomeRankPagerNewItemFragment fragment = this.selectedType.mHomeRankPagerNewItemFragment;
            if (fragment != null) {
                fragment.selectCategory(tabIndex);
            }
        }
    }

    private void togglePopup(boolean show) {
        // The popup is looked up per activity, so reopening reuses an existing instance instead of
        // building a new one.
        HomeRankingTypePopup popup = PopupManager.getInstance().findPopup(this.activity, HomeRankingTypePopup.class);
        if (show) {
            if (popup == null) {
                popup = new HomeRankingTypePopup();
                popup.inflateContent(this.activity);
                popup.setAsDropDown(false);
                popup.bindRankingTypes(this.rankingTypes);
                popup.setAnchorView(this.binding.headerLayout);
                popup.setListener(new HomeRankingTypePopup.OnSelectListener() {
                    @Override
                    public void onSelect(int index, int subIndex) {
                        HomeRankPagerNewFragment.selectAreaIndex(HomeRankPagerNewFragment.this, index, subIndex);
                    }
                });
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The title's selection is cleared 100 ms after dismissal. Because the
                        // filter listener flips selected on each click, this reset makes the next
                        // tap open the popup again.
                        HomeRankPagerNewFragment.this.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((RankingHeaderHolder) HomeRankPagerNewFragment.getBinding(HomeRankPagerNewFragment.this)).typeText.setSelected(false);
                            }
                        }, 100L);
                    }
                });
                // Places the popup just below the header. The y offset is the header's bottom edge
                // on screen. The height is the screen height below that edge plus the status bar
                // height, for example 2000 - 300 + 60 = 1760.
                Rect location = new Rect();
                this.binding.headerLayout.getGlobalVisibleRect(location);
                popup.setXOffset(0);
                popup.setYOffset(location.bottom);
                popup.setHeight((LibApplication.instance.screenHeight - location.bottom) + StatusBarUtils.getInstance().statusBarHeight);
            }
            PopupManager.getInstance().addPopup(this.activity, popup);
        } else if (popup != null) {
            popup.dismiss();
        }
    }

    public static void launch(Context context, String title, int index, int tabIndex) {
        Intent intent = new Intent();
        intent.putExtra("index", index);
        intent.putExtra("tab_index", tabIndex);
        ActivityLauncher.startWithTitleIntent(context, HomeRankPagerNewFragment.class, title, intent);
    }

    @Override
    public void onDone() {
        // Forwards to the child shown for the selected type, and does nothing before any type is
        // selected.
        if (this.selectedType != null) {
            HomeRankPagerNewItemFragment fragment = this.selectedType.mHomeRankPagerNewItemFragment;
            if (fragment != null) {
                fragment.onDone();
            }
        }
    }

    @Override
    public void showRankingTypes(String title, List<HomeRankingTypeItemBean> list) {
        this.rankingTypes = list;
        this.binding.typeText.setText(com.bradaro.api.R.string.app_name);
        // The filter click listener is attached only here, after the type list has arrived.
        this.binding.typeText.setOnClickListener(new FilterToggleClickListener(this));
        // presenter.index must be a valid position in the list just received.
        selectRankingType(this.presenter.index);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        this.actionBar.setMain(true);
        this.actionBar.setSearchEditable(false);
        this.actionBar.setSearchInputLayoutClickListener(new SearchClickListener(this));
        this.binding.gameText.setOnClickListener(new SortAllClickListener(this));
        this.binding.appText.setOnClickListener(new SortTwoClickListener(this));
        // Highlights the presenter's starting tab; a child is told only if a type is already
        // selected.
        updateSortTabs(this.presenter.tabIndex);
    }

    @Override
    public int getContentLayoutId() {
        return net.pro.playmods.R.layout.actionbar_search_layout;
    }

    @Override
    public int getMenuId() {
        return net.pro.playmods.R.menu.menu_down_black;
    }

    @Override
    public boolean isStateViewReady() {
        return true;
    }

    @Override
    public String getPageName() {
        return "HomeRankPagerNewFragment";
    }

    /**
     * Static bridges used by the click listeners and closures in this package. selectSortIndex and
     * selectAreaIndex run the same logic as the sort tabs and the popup selection.
     */
    public static void selectSortIndex(HomeRankPagerNewFragment fragment, int tabIndex) {
        fragment.updateSortTabs(tabIndex);
    }

    public static void selectAreaIndex(HomeRankPagerNewFragment fragment, int index, int areaIndex) {
        fragment.selectArea(index, areaIndex);
    }

    public static void setFilterToggled(HomeRankPagerNewFragment fragment, boolean show) {
        fragment.togglePopup(show);
    }

    public static BasePresenter getPresenter(HomeRankPagerNewFragment fragment) {
        return fragment.presenter;
    }

    public static HomeRankingTypeItemBean getSelectedType(HomeRankPagerNewFragment fragment) {
        return fragment.selectedType;
    }

    public static ViewBinder getBinding(HomeRankPagerNewFragment fragment) {
        return fragment.binding;
    }

    public static HomeRankPagerNewItemFragment[] getPagerFragments(HomeRankPagerNewFragment fragment) {
        return fragment.pagerFragments;
    }
}
