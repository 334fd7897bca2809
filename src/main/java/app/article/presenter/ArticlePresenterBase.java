/*
 * Shared base that fixes the list item type to ArticleItemBean for article presenters over any
 * ArticleListView.
 */
package app.article.presenter;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.article.view.ArticleListView;
import app.ui.page.ListPresenter;

public class ArticlePresenterBase<Model extends ArticleListView> extends ListPresenter<Model, ArticleItemBean> {
}
