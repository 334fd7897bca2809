package article.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.article.R;
import com.dalbera.lib.article.bean.ArticleCategoryBean;

import app.activity.launch.ActivityLauncher;
import app.article.presenter.CategoryPresenter;
import app.article.request.ArticleListRequest;
import app.article.view.CategoryView;
import app.article.widget.pop.PopCategoryView;
import app.base.ui.ViewPagerTabFragment;
import app.ui.holder.ArticleCategoryPagerHolder;
import app.util.PopupManager;

import java.util.List;

/**
 * The articles page: the latest and the popular articles in two pages, and a category button that
 * drops down the categories (each opens that category's list).
 */
public class ArticleCategoryPagerFragment extends ViewPagerTabFragment<CategoryPresenter, ArticleCategoryPagerHolder>
        implements CategoryView {

    private List<ArticleCategoryBean> categories;

    public static void show(Context context) {
        ActivityLauncher.startWithTitle(context, ArticleCategoryPagerFragment.class,
                ActivityLauncher.getString(R.string.playmods_200_text_article));
    }

    @Override
    public void initTabs() {
        String[] actions = {ArticleListRequest.LATEST_ACTION, ArticleListRequest.HOT_ACTION};
        for (String action : actions) {
            ArticleListFragment page = new ArticleListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ActivityLauncher.ACTION, action);
            bundle.putBoolean(ActivityLauncher.HAS_TITLE, false);
            page.setArguments(bundle);
            presenter.add(page);
        }
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        binding.latestButton.setOnClickListener(v -> selectPage(0));
        binding.popularButton.setOnClickListener(v -> selectPage(1));
        binding.categoryIcon.setOnClickListener(v -> showCategoryPopup());
    }

    @Override
    public void selectTab(int position) {
        super.selectTab(position);
        binding.latestButton.setSelected(position == 0);
        binding.popularButton.setSelected(position == 1);
    }

    @Override
    public void showCategories(List<ArticleCategoryBean> list) {
        categories = list;
    }

    private void showCategoryPopup() {
        if (categories == null || categories.isEmpty()) {
            return;
        }
        // The popup is built once per page and shown again on later taps.
        PopCategoryView popup = PopupManager.getInstance().findPopup(activity, PopCategoryView.class);
        if (popup == null) {
            popup = new PopCategoryView();
            popup.inflateContent(activity);
            popup.addCategoryViews(categories);
            popup.setAnchorView(binding.categoryIcon);
        }
        PopupManager.getInstance().addPopup(activity, popup);
    }

    @Override
    public String getPageName() {
        return "ArticleCategoryPagerFragment";
    }
}
