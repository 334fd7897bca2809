/*
 * Positive-button listener for the install loading dialog. onClick routes through an AspectJ
 * around closure to TaskExecutor, and the real body, onClickBody, resets the owning manager's
 * queue and dialog reference and finishes the activities it tracks.
 */
package f1.u.e.i.h.q.install_scheme;

import android.app.Activity;
import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DismissClickListener implements View.OnClickListener {
    /**
     * Static join point part, built once at class load and shared by every click; its signature
     * strings name the onClick method the advice wraps.
     */
    private static JoinPoint.StaticPart tracer;
    public final InstallDialogManager owner;
    public final Activity activity;


    /*
        初始化切面
     */
    static {
        initTracer();
    }

    public DismissClickListener(InstallDialogManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * 初始化切面
     */
    private static void initTracer() {
        Factory factory = new Factory("Scheme4Install.java", DismissClickListener.class);
        tracer = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.scheme.Scheme4Install$2", "android.view.View", "v", "", "void"), 123);
    }

    public static final void onClickBody(DismissClickListener listener, View v, JoinPoint joinPoint) {
        try {
            // The activity is finished whether or not the reset throws, and finishAll after the
            // try runs in both cases.
            InstallDialogManager.getPending(listener.owner).clear();
            InstallDialogManager.setDialog(listener.owner, null);
            listener.activity.finish();
        } catch (Exception e) {
            listener.activity.finish();
        }
        InstallDialogManager.finishAll(listener.owner);
    }

    /**
     * 主执行函数切片包裹
     */
    @Override
    public void onClick(View v) {
        try {
            // 获取切片需要的参数
            JoinPoint joinPoint = Factory.makeJP(tracer, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // The array order of listener, view and join point must match the casts in
            // DialogClickTask.run.
            DialogClickTask task = new DialogClickTask(new Object[]{this, v, joinPoint});
            executor.aroundOnClick(task.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it, because the generic
     * cast is unchecked and erased.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
