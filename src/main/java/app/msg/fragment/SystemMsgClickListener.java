/*
 * Opens the system-message list when the system entry of the message center is clicked, running
 * the click body through the TaskExecutor aspect. A single join-point description is created at
 * class load. onClick builds a join point for the click, stores listener, view and join point in a
 * SystemMsgClickJoinPoint, and passes its proceeding join point to aroundOnClick. Only when the
 * aspect proceeds does performClick call SystemMsgFragment.startSystemMsg with the fragment's
 * activity.
 */
package app.msg.fragment;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SystemMsgClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;
    /**
     * Kept so performClick can reach the fragment's activity.
     */
    public final MsgCenterFragment fragment;

    static {
        initPointcuts();
    }

    public SystemMsgClickListener(MsgCenterFragment fragment) {
        this.fragment = fragment;
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MsgCenterFragment.java", SystemMsgClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.msg.MsgCenterFragment$2",
                        "android.view.View", "v", "", "void"), 92);
    }

    public static final void performClick(SystemMsgClickListener listener, View v, JoinPoint jp) {
        SystemMsgFragment.startSystemMsg(MsgCenterFragment.getActivityForSystemMsg(listener.fragment));
    }

    // Runs the click body through the click aspect.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, jp};
            executor.aroundOnClick(new SystemMsgClickJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
