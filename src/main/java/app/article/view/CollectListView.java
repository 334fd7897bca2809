/*
 * Article list view used for the collected-articles list.
 */
package app.article.view;

public interface CollectListView extends ArticleListView {
}
