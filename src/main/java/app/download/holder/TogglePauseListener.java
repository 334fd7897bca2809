/*
 * Handles the header's pause-all button. onClick routes the click through TaskExecutor's around
 * advice with a TogglePauseClosure holding this listener, the view and a join point, and the
 * closure then calls handleClick. handleClick chooses the action from DownloadManager's current
 * state rather than from any flag kept here. Repeated clicks therefore alternate only as the
 * manager's URL state changes.
 */
package app.download.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.download.core.DownloadManager;

/**
 * @Description 切换任务状态头部 监听器
 */
public class TogglePauseListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointInfo;

    public final GameDownloadItemTitleHolder holder;

    static {
        initJoinPointInfo();
    }

    public TogglePauseListener(GameDownloadItemTitleHolder holder) {
        this.holder = holder;
    }

    // Static join point of onClick, handed to the click aspect
    private static void initJoinPointInfo() {
        Factory factory = new Factory("GameDownloadItemTitleHolder.java", TogglePauseListener.class);
        joinPointInfo = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.manager.GameDownloadItemTitleHolder$1",
                        "android.view.View", "v", "", "void"), 26);
    }

    @Override
    public void onClick(View v) {
        try {
            TaskExecutor.aspectOf().aroundOnClick(new TogglePauseClosure(new Object[]{
                    this, v, Factory.makeJP(joinPointInfo, this, this, v)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A NoSuchMethodException from onResume2, or anything else the advice throws, leaves
            // onClick unwrapped even though onClick declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(TogglePauseListener listener, View v, JoinPoint joinPoint) throws NoSuchMethodException {
        // With no listener set, the click is ignored.
        if (GameDownloadItemTitleHolder.getListener(listener.holder) == null) {
            return;
        }
        // This is the same test onBound uses for the label, so the action matches the text shown:
        // with URLs pending it pauses, and with none it resumes.
        if (DownloadManager.getInstance().hasUrls()) {
            GameDownloadItemTitleHolder.getListener(listener.holder).onPause2();
        } else {
            GameDownloadItemTitleHolder.getListener(listener.holder).onResume2();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
