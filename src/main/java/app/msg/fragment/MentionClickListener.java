/*
 * Opens the message test page when the test entry of the message center is clicked, with the click
 * body run through the TaskExecutor aspect. The join-point description is built once, at class
 * load. Each click packs this listener, the view and a new join point into a
 * MentionClickJoinPoint. When the aspect proceeds, performClick hands the fragment's activity to
 * MsgTestFragment.start.
 */
package app.msg.fragment;

import android.view.View;

import app.aspect.TaskExecutor;
import message.test.ui.MsgTestFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MentionClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;
    public final MsgCenterFragment fragment;

    static {
        initPointcuts();
    }

    public MentionClickListener(MsgCenterFragment fragment) {
        this.fragment = fragment;
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MsgCenterFragment.java", MentionClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.msg.MsgCenterFragment$5",
                        "android.view.View", "v", "", "void"), 112);
    }

    public static final void performClick(MentionClickListener listener, View v, JoinPoint jp) {
        MsgTestFragment.start(MsgCenterFragment.getActivityForMention(listener.fragment));
    }

    // Runs the click body through the click aspect.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, jp};
            // The array order must match the indices MentionClickJoinPoint.run reads from state:
            // listener, view, join point.
            executor.aroundOnClick(new MentionClickJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
