/*
 * Article list view driven by the category article list presenter.
 */
package app.article.view;

public interface ArticleRelationView extends ArticleListView {
}
