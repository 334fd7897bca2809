/*
 * Handles taps on the store or developer row of the game info holder through the TaskExecutor
 * aspect's around-click advice. onClick builds a join point from a static part made once at class
 * load. It wraps that join point, this listener and the view in a StoreClickAdvice for the aspect.
 * When the aspect proceeds, onStoreClick opens either the Google Play URL or the publisher page.
 */
package app.adapter.game.detail;

import android.text.TextUtils;
import android.view.View;

import app.aspect.TaskExecutor;
import app.statistics.StatisticsDetails;
import app.ui.publisher.GamePublisherFragment;
import app.util.BrowserLauncher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StoreClickListener implements View.OnClickListener {

    public final GameDetailInfoHolder2 holder;

    public StoreClickListener(GameDetailInfoHolder2 holder) {
        this.holder = holder;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        createJoinPoint();
    }

    private static void createJoinPoint() {
        Factory factory = new Factory("GameDetailInfoHolder.java", StoreClickListener.class);

        clickJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.dalbera.android.adapter.game.detail.GameDetailInfoHolder$3", "android.view.View",
                                "v", "", "void"),
                        63);
    }

    public static final void onStoreClick(StoreClickListener listener, View view, JoinPoint joinPoint)
            throws NoSuchMethodException {
        // Data is read at click time; with none bound, nothing opens and no statistic is recorded.
        if (listener.holder.data == null) {
            return;
        }
        // An empty or null googlePlayUrl opens the publisher page, passing publisherId as text (42
        // becomes "42") and an empty last argument; otherwise the URL goes to the browser. g0 is
        // recorded after either branch.
        if (TextUtils.isEmpty(listener.holder.data.googlePlayUrl)) {
            GamePublisherFragment.openPublisherAd(listener.holder.context,
                    String.valueOf(listener.holder.data.publisherId), listener.holder.data.publisherName, "");
        } else {
            BrowserLauncher.getInstance().openUrl(listener.holder.data.googlePlayUrl);
        }
        StatisticsDetails.g0();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new StoreClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Passes checked exceptions from the aspect through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
