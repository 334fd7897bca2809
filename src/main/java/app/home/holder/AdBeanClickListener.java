/*
 * Handles a click on a GameListHolder's title bar by opening that holder's ad bean. onClick builds
 * an AspectJ join point from the static part prepared when the class loads. It packs the listener,
 * the view and that join point into an InvokeAdClickAdvice closure and passes it to
 * TaskExecutor.aroundOnClick. The closure's run calls openAdFromGame, which reads the holder's
 * context and data through GameListHolder's static accessors.
 */
package app.home.holder;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;

import app.aspect.TaskExecutor;

public class AdBeanClickListener implements View.OnClickListener {

    public final GameListHolder holder;

    public AdBeanClickListener(GameListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(AdBeanClickListener.joinPoint, this, this, v);
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            // The order listener, view, join point must match the state slots that
            // InvokeAdClickAdvice.run casts: 0, 1 and 2.
            Object[] paramsArr = {this, v, joinPoint};
            taskExecutor.aroundOnClick(new InvokeAdClickAdvice(paramsArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow whatever the advice throws, unchanged
            throw sneakyThrow(thrown);
        }
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory(
                "HomeItemCard8GameInfoHolder.java",
                AdBeanClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.android.adapter.home.HomeItemCard8GameInfoHolder$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                48);
    }

    public static final void openAdFromGame(AdBeanClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        AdBean.checkAndGoto(GameListHolder.getContextForAdClick(listener.holder), (AdBean) GameListHolder.getDataForAdClick(listener.holder));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
