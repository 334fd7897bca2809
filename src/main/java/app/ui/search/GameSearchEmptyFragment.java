/*
 * Placeholder presenter for the search screen whose getLayoutId returns 0 instead of a layout
 * resource.
 */
package app.ui.search;

import app.ui.page.BasePresenter;
import game.search.SearchBaseView;

/**
 * 搜索中间的空白布局
 */
public class GameSearchEmptyFragment extends BasePresenter<SearchBaseView> {

    @Override
    public int getLayoutId() {
        return 0;
    }
}
