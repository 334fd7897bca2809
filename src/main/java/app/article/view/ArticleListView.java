/*
 * List view contract whose items are ArticleItemBean entries.
 */
package app.article.view;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.list.ListPresenterView;

public interface ArticleListView extends ListPresenterView<ArticleItemBean> {
}
