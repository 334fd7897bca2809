/*
 * Hides the comment reply panel when its cancel button is tapped, but only after the click passes
 * through the click aspect's around advice. onClick packs the listener, the view and a join point
 * into a CancelClickCall closure and hands it to TaskExecutor.aroundOnClick. When that advice
 * proceeds, the closure calls runCancel, which hides the owning fragment. The join point's static
 * part is built once when the class loads and is shared by every click.
 */
package app.comment.reply2;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CancelClickListener implements View.OnClickListener {

    public final CommentBaseFragment fragment;

    public CancelClickListener(CommentBaseFragment commentReplyFragment) {
        this.fragment = commentReplyFragment;
    }

    /**
     * Describes the intercepted onClick execution; the static initializer fills it before any
     * instance can exist, so onClick never sees it unset.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CommentBaseFragment.java", CancelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.dalbera.android.fragment.comment.CommentBaseFragment$1",
                        "android.view.View", "v", "", "void"), 44);
    }

    /**
     * Runs only when the aspect proceeds with the closure; it hides the panel through the fragment
     * captured at construction.
     */
    public static final void runCancel(CancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.hideFragment();
    }

    @Override
    public void onClick(View view) {
        try {
            TaskExecutor.getInstance().aroundOnClick(new CancelClickCall(new Object[]{
                    this, view, Factory.makeJP(clickJoinPoint, this,
                    this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, checked or not, without wrapping, because
            // onClick cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable from the aspect without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
