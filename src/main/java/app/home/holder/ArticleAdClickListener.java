/*
 * Handles a click on an ArticleGameHolder's title bar by passing the holder's context and bound
 * data to AdBean.checkAndGoto. onClick wraps the listener, the view and a fresh join point into an
 * InvokeArticleAdClickAdvice closure and gives it to TaskExecutor.aroundOnClick. The closure's run
 * calls openAdFromArticle with those same three values. The static join point part that onClick
 * depends on is built once in the static initializer.
 */
package app.home.holder;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;

import app.aspect.TaskExecutor;

/**
 * 文章卡片标题的"更多"按钮
 */
public class ArticleAdClickListener implements View.OnClickListener {

    public final ArticleGameHolder holder;

    public ArticleAdClickListener(ArticleGameHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ArticleAdClickListener.joinPoint, this, this, v);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            // The slot order must match InvokeArticleAdClickAdvice.run: listener at 0, view at 1,
            // join point at 2.
            Object[] paramsArr = {this, v, joinPoint};
            taskExecutor.aroundOnClick(new InvokeArticleAdClickAdvice(paramsArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow whatever the advice throws, unchanged
            throw sneakyThrow(thrown);
        }
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    /**
     * Runs once from the static block, before any onClick can call makeJP with the joinPoint
     * field.
     */
    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory(
                "HomeItemCardArticleHolder.java",
                ArticleAdClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.android.adapter.home.HomeItemCardArticleHolder$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                41);
    }

    public static final void openAdFromArticle(ArticleAdClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        AdBean.checkAndGoto(ArticleGameHolder.getContextForAdClick(listener.holder), (AdBean) ArticleGameHolder.getDataForAdClick(listener.holder));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
