/*
 * Handles a tap on one face image. onClick does not act directly: it packs itself, the view and a
 * join point into a FaceItemClickInvoker and hands that to TaskExecutor.aroundOnClick.
 * handleClick, reached through the invoker's run, forwards the bound FaceItemBean to the listener
 * of the owning FaceItemFragment. Whether and when handleClick runs is decided by aroundOnClick.
 * The join point's static part is built once, when the class loads.
 */
package app.reply;

import android.view.View;

import com.dalbera.android.bean.settings.FaceItemBean;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击表情 的 Listener
 */
public class FaceItemClickListener implements View.OnClickListener {
    public final FaceItemFragment fragment;
    public final FaceItemBean item;

    /**
     * 点击表情 的 Listener
     *
     * @param fragment FaceItemFragment 页面对象
     * @param item     收到的表情数据
     */
    public FaceItemClickListener(FaceItemFragment fragment, FaceItemBean item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] instances = new Object[]{this, v, joinPoint};
            executor.aroundOnClick(new FaceItemClickInvoker(instances).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the executor, checked or not, leave onClick
            // unchanged, even though onClick declares none.
            throw rethrow(throwable);
        }
    }

    public static final void handleClick(FaceItemClickListener listener, View v, JoinPoint joinPoint) {
        //如果listener存在则回调
        if (FaceItemFragment.getListener(listener.fragment) != null) {
            FaceItemFragment.getListener(listener.fragment).onFaceSelected(listener.item);
        }
    }

    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("FaceItemFragment.java", FaceItemClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.reply.FaceItemFragment$1", "android.view.View", "v", "", "void"), 56);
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
