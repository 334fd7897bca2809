/*
 * Starts sending a comment reply when the send button is tapped, first passing each click through
 * the click aspect. onClick wraps the listener, the view and a join point into a SendClickCall and
 * gives it to TaskExecutor.aroundOnClick. If that advice proceeds, the closure calls runSend,
 * which calls p9 on the fragment, so the login check is the next step. The join point's static
 * part is made once when the class loads.
 */
package app.comment.reply2;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SendClickListener implements View.OnClickListener {

    public final CommentBaseFragment fragment;

    public SendClickListener(CommentBaseFragment commentReplyFragment) {
        this.fragment = commentReplyFragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CommentBaseFragment.java", SendClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.dalbera.android.fragment.comment.CommentBaseFragment$2",
                        "android.view.View", "v", "", "void"), 50);
    }

    /**
     * Declares Throwable because p9 does; anything it throws travels back through the closure to
     * onClick.
     */
    public static final void runSend(SendClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
        listener.fragment.p9();
    }

    @Override
    public void onClick(View view) {
        try {
            TaskExecutor.getInstance().aroundOnClick(new SendClickCall(new Object[]{
                    this, view, Factory.makeJP(clickJoinPoint, this,
                    this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows unchanged, since onClick cannot declare the checked exceptions that p9 or
            // the aspect may throw.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable from the aspect without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
