/*
 * Handles the update dialog's update button by passing a GameUpdateUpdateInvoker closure to
 * TaskExecutor's around-click advice. When the closure runs, applyClick calls
 * GameUpdateDialog.handleChoice with true, which dismisses the dialog, saves the ignore choice and
 * requests the download. The static join-point description is built in the static initializer,
 * before the first click.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * 游戏更新弹框“立即更新”的点击，经由点击切面执行
 */
public class GameUpdateClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;

    public final GameUpdateDialog owner;

    public GameUpdateClickListener(GameUpdateDialog owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            // The slot order listener, view, join point must stay in step with the casts in
            // GameUpdateUpdateInvoker.run.
            GameUpdateUpdateInvoker invoker=new GameUpdateUpdateInvoker(new Object[]{this,view, Factory.makeJP(staticPart,
                    this, this, view)});
            TaskExecutor.aspectOf().aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            //切面通知可能抛出受检异常
            throw sneakyThrow(throwable);
        }
    }

    public static final void applyClick(GameUpdateClickListener gameUpdateClickListener, View view, JoinPoint joinPoint) {
        GameUpdateDialog.handleChoice(gameUpdateClickListener.owner,true);
    }

    /**
     * Checked throwables from the advice pass through unwrapped, because T is inferred as an
     * unchecked type at the throw site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("DlgVSGameUpdate.java", GameUpdateClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSGameUpdate$1", "android.view.View", "v", "", "void"), 63);
    }
}
