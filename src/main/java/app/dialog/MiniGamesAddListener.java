/*
 * Handles the mini-games dialog's add button by passing the click through TaskExecutor's around
 * advice, which may run addMiniGames via MiniGamesAddJoinPoint. addMiniGames asks MiniGameUtils to
 * pin a shortcut using the dialog's host context. The MiniGamesAddCallback it passes closes the
 * dialog when the request reports back.
 */
package app.dialog;

import android.view.View;

import app.minigame.MiniGameUtils;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 添加图标到桌面
 */
public class MiniGamesAddListener implements View.OnClickListener {

    /**
     * Created once in the static initializer; each click builds a new JoinPoint from it.
     */
    private static JoinPoint.StaticPart joinPoint;

    public final MiniGamesDialog dialog;

    static {
        initJoinPoint();
    }

    public MiniGamesAddListener(MiniGamesDialog miniGamesDialog) {
        this.dialog = miniGamesDialog;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DlgAddMiniGames.java", MiniGamesAddListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgAddMiniGames$2",
                        "android.view.View", "v", "", "void"),
                44);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            // The order must match the casts in MiniGamesAddJoinPoint.run, with the join point
            // last so linkClosureAndJoinPoint can link it.
            Object[] args = {this, v, jp};
            aspect.aroundOnClick(new MiniGamesAddJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final void addMiniGames(MiniGamesAddListener clickListener, View v, JoinPoint jp) {
        // Does not dismiss the dialog itself; that happens in the callback once the shortcut
        // request reports creation or update.
        MiniGameUtils.getInstance().requestPinShortcut(MiniGamesDialog.getHostContext(clickListener.dialog), new MiniGamesAddCallback(clickListener));
    }

    //不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
