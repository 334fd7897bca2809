/*
 * Click listener for the reselect button that routes each click through TaskExecutor's
 * around-advice instead of acting directly. onClick builds an AspectJ join point from the static
 * part prepared at class load. It packs itself, the view and that join point into a
 * ReselectClickAction and hands the linked closure to aroundOnClick. Only when that closure runs
 * does reselect call startSingleTask on the helper for the same task.
 */
package app.archive.down.action;

import android.view.View;

import app.aspect.TaskExecutor;
import app.download.task.unzip.UnzipTask;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 重新提取按钮的点击监听器，点击后投递给切面执行。
 */
public class ReselectClickListener implements View.OnClickListener {

    public final ArchiveUploadHelper helper;
    public final UnzipTask task;

    public ReselectClickListener(ArchiveUploadHelper helper, UnzipTask task) {
        this.helper = helper;
        this.task = task;
    }

    public static final void reselect(ReselectClickListener listener, View view, JoinPoint joinPoint) {
        listener.helper.startSingleTask(listener.task);
    }

    // 编织方面
    private static JoinPoint.StaticPart invocationFactory;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("VSYHArchiveUploadHelper.java", ReselectClickListener.class);
        invocationFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.upload.VSYHArchiveUploadHelper$2", "android.view.View", "v", "", "void"), 48);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(invocationFactory, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new ReselectClickAction(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping, since the generic cast is
     * erased at runtime.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
