/*
 * View contract for a web page that also receives collected-state changes.
 */
package app.article.view;

import app.article.callback.CollectStateListener;

import app.list.WebViewContract;

public interface ArticleCollectView extends WebViewContract, CollectStateListener {
}
