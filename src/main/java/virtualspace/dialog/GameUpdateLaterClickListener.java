/*
 * Handles the update dialog's launch button by passing a GameUpdateLaterInvoker closure to
 * TaskExecutor's around-click advice. When the closure runs, applyClick calls
 * GameUpdateDialog.handleChoice with false, which dismisses the dialog, saves the ignore choice
 * and opens the environment check. The static join-point description is prepared in the static
 * initializer, ahead of any click.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * 游戏更新弹框“启动游戏”的点击，经由点击切面执行
 */
public class GameUpdateLaterClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;

    public final GameUpdateDialog owner;

    public GameUpdateLaterClickListener(GameUpdateDialog owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            // The slot order listener, view, join point must match the casts in
            // GameUpdateLaterInvoker.run.
            GameUpdateLaterInvoker invoker=new GameUpdateLaterInvoker(new Object[]{this,view, Factory.makeJP(staticPart,
                    this, this, view)});
            TaskExecutor.aspectOf().aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            //切面通知可能抛出受检异常
            throw sneakyThrow(throwable);
        }
    }

    public static final void applyClick(GameUpdateLaterClickListener gameUpdateLaterClickListener, View view, JoinPoint joinPoint) {
        GameUpdateDialog.handleChoice(gameUpdateLaterClickListener.owner,false);
    }

    /**
     * Lets a checked throwable raised by the advice propagate from onClick without wrapping, since
     * T is inferred as unchecked here.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("DlgVSGameUpdate.java", GameUpdateLaterClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSGameUpdate$2", "android.view.View", "v", "", "void"), 70);
    }
}
