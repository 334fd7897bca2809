/*
 * Handles the delete button on a reply picture slot. onClick wraps itself, the view and a join
 * point in a ReplyPictureRemoveInvoker and gives it to TaskExecutor.aroundOnClick. handleClick,
 * reached through the invoker's run, removes the path at the slot's index from the fragment's list
 * and redraws all slots. The static join point part is built once in the static initializer.
 */
package app.reply;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 回复内容要移除的图片View 的点击事件
 */
public class ReplyPictureRemoveListener implements View.OnClickListener {
    public final ReplyPictureFragment fragment;
    public final int index;

    /**
     * 回复内容要移除的图片View 的点击事件
     *
     * @param fragment ReplyPictureFragment 页面对象
     * @param index    控件的下标
     */
    public ReplyPictureRemoveListener(ReplyPictureFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] instances = new Object[]{this, v, joinPoint};
            executor.aroundOnClick(new ReplyPictureRemoveInvoker(instances).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the executor, checked or not, leave onClick
            // unchanged.
            throw rethrow(throwable);
        }
    }

    public static final void handleClick(ReplyPictureRemoveListener listener, View v, JoinPoint joinPoint) {
        // remove(int) deletes by position and shifts later paths left. With [a, b, c] and index 0
        // the list becomes [b, c], and the redraw shows b and c in slots 0 and 1 with the add tile
        // in slot 2. The delete button is visible only on slots that hold a picture.
        listener.fragment.getPaths().remove(listener.index);
        listener.fragment.refreshPictureViews();
    }

    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("ReplyPictureFragment.java", ReplyPictureRemoveListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.reply.ReplyPictureFragment$2", "android.view.View", "v", "", "void"), 67);
    }

    static {
        initJoinPoint();
    }

    /**
     * 不声明地抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
