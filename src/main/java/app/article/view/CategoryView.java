/*
 * Pager view that receives the loaded article categories to display.
 */
package app.article.view;

import com.dalbera.lib.article.bean.ArticleCategoryBean;

import app.list.PagerListener;

import java.util.List;

public interface CategoryView extends PagerListener {

    void showCategories(List<ArticleCategoryBean> list);

}
