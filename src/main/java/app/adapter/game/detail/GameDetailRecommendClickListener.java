/*
 * Handles a tap on the recommendation block's title by routing it through TaskExecutor's
 * around-click hook before running the navigation in handleClick. onClick packs this listener, the
 * tapped view and a join point built from the static part into a closure. The hook then runs
 * handleClick. handleClick reads the holder's bound item through GameDetailRecommendHolder's
 * static accessors, so it always sees the item bound at tap time.
 */
package app.adapter.game.detail;

import android.view.View;

import app.aspect.TaskExecutor;
import app.game.detail.GameDetailRecommendFragment;
import app.ui.publisher.GamePublisherFragment;
import app.statistics.StatisticsDetails;
import app.ui.holder.RecommendGameHolder;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailRecommendClickListener implements View.OnClickListener{
    public final GameDetailRecommendHolder holder;

    public GameDetailRecommendClickListener(GameDetailRecommendHolder holder) {
        this.holder = holder;
    }

    /**
     * Does nothing until the holder has bound an item. For view type 9, it opens the publisher
     * page with the item's publisherId (as a string) and publisherName, then logs v0. Every other
     * view type opens the recommend list page, titled with the text currently in recommendTitle
     * and given the gameId as a string, then logs s0.
     */
    public static final void handleClick(GameDetailRecommendClickListener listener, View view, JoinPoint joinPoint) {
        if (GameDetailRecommendHolder.getRecommendItem(listener.holder) == null) {
            return;
        }
        if (9 == ((GameDetailItemBean)GameDetailRecommendHolder.getDetailItem(listener.holder)).getViewType()) {
            //PublisherRecommend
            GamePublisherFragment.openPublisherAd(GameDetailRecommendHolder.getContext(listener.holder), String.valueOf(((GameDetailItemBean)GameDetailRecommendHolder.getPublisherItem(listener.holder)).publisherId), 
                    ((GameDetailItemBean)GameDetailRecommendHolder.getGameItem(listener.holder)).publisherName, "");
            StatisticsDetails.v0();
        } else {
            GameDetailRecommendFragment.start(GameDetailRecommendHolder.getClickContext(listener.holder), ((RecommendGameHolder)GameDetailRecommendHolder.getBinding(listener.holder)).recommendTitle.getText().toString(),
                    String.valueOf(((GameDetailItemBean)GameDetailRecommendHolder.getGameIdItem(listener.holder)).gameId));
            StatisticsDetails.s0();
        }
    }

    // Passes the click through the around advice, which calls handleClick.
    @Override
    public void onClick(View v) {
        try {
            TaskExecutor.getInstance().aroundOnClick(new PictureClickAdvice(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the hook leave onClick unwrapped, even though
            // onClick declares no exceptions.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the caught throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
    /**
     * Set in the static initializer, so it exists before any instance can be constructed or
     * clicked.
     */
    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("GameDetailRecommendHolder.java", GameDetailRecommendClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.detail.GameDetailRecommendHolder$1", "android.view.View", "v", "", "void"), 55);
     }
}
