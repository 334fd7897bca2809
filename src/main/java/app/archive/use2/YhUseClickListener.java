/*
 * Wraps each click on the chooser's positive button in a YhUseClickInvoker closure with a join
 * point, and passes it to TaskExecutor's around advice. When runOnClick is reached, it closes the
 * dialogs and ends the task.
 */
package app.archive.use2;

import android.view.View;

import app.download.task.unzip.UnzipTask;
import app.ui.helper.DialogManager;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Positive button of the slot chooser, guarded by TaskExecutor.aroundOnClick.
 */
public class YhUseClickListener implements View.OnClickListener{

    public final YhArchiveUseHelper owner;
    /**
     * The task whose activity's dialogs are closed and which is finished on click.
     */
    public final UnzipTask task;

    public YhUseClickListener(YhArchiveUseHelper owner, UnzipTask task) {
        this.owner = owner;
        this.task = task;
    }

    /**
     * prepareUse is never called here, so this path ends the task with no slot applied; the
     * dialogs are dismissed before the task finishes.
     */
    public static final void runOnClick(YhUseClickListener owner, View v, JoinPoint jp){
        //关闭选择弹框
        DialogManager.getInstance().dismissAll(owner.task.activity);
        owner.task.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point uses this listener as both this and target, with the clicked view as
            // its argument.
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new YhUseClickInvoker(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, leave onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Called once from the static initializer, so clickJoinPoint is set before any click.
     */
    private static void initJoinPoints() {
        Factory Factory = new Factory("VSYHArchiveUseHelper.java", YhUseClickListener.class);
        clickJoinPoint = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.use.VSYHArchiveUseHelper$2", "android.view.View", "v", "", "void"), 72);
    }

    static {initJoinPoints();}
}
