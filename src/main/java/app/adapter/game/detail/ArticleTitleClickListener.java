/*
 * Opens the detail page of the article shown in a game-detail card when the card is tapped.
 * onClick does not open the page itself. It builds a JoinPoint from the static part made in the
 * class initializer and packs itself, the view and that join point into an
 * ArticleTitleClickInvoker. It then gives that closure to TaskExecutor.aroundOnClick, and the
 * invoker's run calls openArticle. The static block runs initJoinPoint when the class loads, so
 * clickJoinPoint is set before any click reaches makeJP.
 */
package app.adapter.game.detail;

import android.view.View;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.aspect.TaskExecutor;

import article.fragment.ArticleDetailFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArticleTitleClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * The listener reads the holder's data and context only when a click happens. Because of that,
     * one listener made in the holder's constructor keeps working across rebinds.
     */
    public final GameDetailArticleHolder holder;

    public ArticleTitleClickListener(GameDetailArticleHolder gameDetailArticleHolder) {
        this.holder = gameDetailArticleHolder;
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("GameDetailArticleTitleHolder.java", ArticleTitleClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.detail.GameDetailArticleTitleHolder$1", "android.view.View", "v", "", "void"), 26);
    }

    public static final void openArticle(ArticleTitleClickListener articleTitleClickListener, View view, JoinPoint joinPoint) {
        // If the card is tapped before any item is bound, there is no article to open, so the
        // click is ignored.
        if (GameDetailArticleHolder.getItemData(articleTitleClickListener.holder) == null) {
            return;
        }
        // The bound data is cast to ArticleItemBean and passed with the holder's context to
        // ArticleDetailFragment.start.
        ArticleDetailFragment.start(GameDetailArticleHolder.contextOf(articleTitleClickListener.holder), (ArticleItemBean) GameDetailArticleHolder.getBeanData(articleTitleClickListener.holder));
    }

    static {
        initJoinPoint();
    }

    // Routes the click through the aspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, view, joinPoint};
            taskExecutor.aroundOnClick(new ArticleTitleClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
