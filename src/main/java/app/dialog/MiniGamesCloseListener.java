/*
 * Handles the mini-games dialog's cancel button. Each click is wrapped in a
 * MiniGamesCloseJoinPoint and passed to TaskExecutor's around advice. closeDialog, reached through
 * that closure, dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 关闭dialog的点击事件
 */
public class MiniGamesCloseListener implements View.OnClickListener {

    /**
     * Shared by all instances; set once by the static initializer before any click.
     */
    private static JoinPoint.StaticPart joinPoint;

    public final MiniGamesDialog dialog;

    static {
        initJoinPoint();
    }

    public MiniGamesCloseListener(MiniGamesDialog miniGamesDialog) {
        this.dialog = miniGamesDialog;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DlgAddMiniGames.java", MiniGamesCloseListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgAddMiniGames$1",
                        "android.view.View", "v", "", "void"),
                37);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            // Listener, view, join point: the same order that MiniGamesCloseJoinPoint.run casts,
            // with the join point last so linkClosureAndJoinPoint can link it.
            Object[] args = {this, v, jp};
            // The dialog is dismissed only if TaskExecutor proceeds with the closure.
            aspect.aroundOnClick(new MiniGamesCloseJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Checked throwables pass through unwrapped.
            throw sneakyThrow(t);
        }
    }

    public static final void closeDialog(MiniGamesCloseListener clickListener, View v, JoinPoint jp) {
        clickListener.dialog.dismiss();
    }

    //不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
