/*
 * Callback through which a view learns an article's new collected state.
 */
package app.article.callback;

public interface CollectStateListener {
    void onCollectStateChanged(boolean collected);
}
