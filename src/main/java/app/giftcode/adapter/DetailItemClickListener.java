/*
 * Claim-button click handler that forwards the click, through the same around-advice path, to the
 * holder's GiftCodeClickListener along with the row position captured at bind time. onClick wraps
 * itself, the view and a fresh join point in a GameDetailClickJoinPoint. When that closure runs,
 * dispatchClick looks up the holder's listener and calls onItemClick.
 */
package app.giftcode.adapter;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DetailItemClickListener implements View.OnClickListener {
    public final GameDetailGiftCodeHolder holder;
    /**
     * This is the position from the bind that created this listener; it is not re-read at click
     * time.
     */
    public final int position;
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public DetailItemClickListener(GameDetailGiftCodeHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    private static void initJoinPoint() {
        //注册方法
        Factory factory = new Factory("GameDetailGiftCodeHolder.java", DetailItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.giftcode.adapter.GameDetailGiftCodeHolder$1", "android.view.View", "v", "", "void"), 85);
    }

    public static final void dispatchClick(DetailItemClickListener listener, View view, JoinPoint thisJoinPoint) {
        //自定义内容部分
        GameDetailGiftCodeHolder.getListener(listener.holder).onItemClick(view, listener.position);
    }

    @Override
    public void onClick(View v) {
        JoinPoint thisJoinPoint;
        //拦截器核心方法
        try {
            thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The state order must match the casts in GameDetailClickJoinPoint.run: listener,
            // view, join point.
            TaskExecutor.getInstance().aroundOnClick(new GameDetailClickJoinPoint(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked throwables from the advice without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
