/*
 * Handles clicks on the comment popup's report item. onClick wraps the call in a join point and a
 * closure and hands it to the aspect's around advice. The closure's run then reaches handleClick,
 * which dismisses the popup and notifies its callback.
 */
package app.comment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    public final PopCommentMore popCommentMore;

    static {
        initStaticPart();
    }

    public ClickListener(PopCommentMore popCommentMore) {
        this.popCommentMore = popCommentMore;
    }

    /**
     * Runs once from the static block. The signature describes the popup's anonymous onClick, so
     * advice sees that method as the join point.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("PopCommentMore.java", ClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.comment.PopCommentMore$1", "android.view.View", "v", "",
                "void"), 20);
    }

    public static final void handleClick(ClickListener listener, View v, JoinPoint joinPoint) {
        listener.popCommentMore.dismiss();
        if (null != listener.popCommentMore.callback) {
            // The click is reported with both integer arguments fixed at 0.
            listener.popCommentMore.callback.onItemClick(v, 0, 0);
        }
    }

    // The click body is routed through the aspect, which runs handleClick.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor.getInstance().aroundOnClick(new ClickInvocation(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any throwable unchecked, because onClick cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
