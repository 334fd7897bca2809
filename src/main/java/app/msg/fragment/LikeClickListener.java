/*
 * Opens the likes list when that entry in the message center is clicked, running the click body
 * through the TaskExecutor aspect. The static join-point description is built at class load. Each
 * onClick packs this listener, the view and a new join point, in that order, into a
 * LikeClickJoinPoint. When the aspect proceeds, performClick passes the fragment's activity to
 * UserPraiseRecListFragment.fa.
 */
package app.msg.fragment;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LikeClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;
    public final MsgCenterFragment fragment;

    static {
        initPointcuts();
    }

    public LikeClickListener(MsgCenterFragment fragment) {
        this.fragment = fragment;
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MsgCenterFragment.java", LikeClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.msg.MsgCenterFragment$4",
                        "android.view.View", "v", "", "void"), 104);
    }

    public static final void performClick(LikeClickListener listener, View v, JoinPoint jp) throws Throwable {
        UserPraiseRecListFragment.fa(MsgCenterFragment.getActivityForLike(listener.fragment));
    }

    // Runs the click body through the click aspect.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, jp};
            executor.aroundOnClick(new LikeClickJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // rethrow infers an unchecked type here, so any Throwable from the aspect, checked or
            // not, leaves onClick unwrapped.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
