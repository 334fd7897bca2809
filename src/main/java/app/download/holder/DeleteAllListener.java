/*
 * Handles the title row's delete-all button by routing each click through the AspectJ around
 * advice TaskExecutor.aroundOnClick instead of acting directly. onClick packs itself, the view and
 * a join point built from the static part into a DeleteAllClosure. When the advice proceeds, the
 * closure calls handleClick, which asks the holder's Listener to delete everything. The static
 * part is built once per class in the static initializer, so it exists before any click.
 */
package app.download.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * @Description 删除全部的事件
 */
public class DeleteAllListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointInfo;

    public final GameDownloadItemTitleHolder holder;

    static {
        initJoinPointInfo();
    }

    public DeleteAllListener(GameDownloadItemTitleHolder holder) {
        this.holder = holder;
    }

    // Static join point of onClick, handed to the click aspect
    private static void initJoinPointInfo() {
        Factory factory = new Factory("GameDownloadItemTitleHolder.java", DeleteAllListener.class);
        joinPointInfo = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.manager.GameDownloadItemTitleHolder$2",
                        "android.view.View", "v", "", "void"), 37);
    }

    @Override
    public void onClick(View v) {
        try {
            TaskExecutor.aspectOf().aroundOnClick(new DeleteAllClosure(new Object[]{
                    this, v, Factory.makeJP(joinPointInfo, this, this, v)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow lets checked throwables from the advice leave unchanged; it always
            // throws, so the throw keyword here only satisfies Java's rule that the path must end.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(DeleteAllListener listener, View v, JoinPoint joinPoint) {
        // The holder's listener may be unset, and a click then does nothing.
        if (GameDownloadItemTitleHolder.getListener(listener.holder) == null) {
            return;
        }
        GameDownloadItemTitleHolder.getListener(listener.holder).deleteAll();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
