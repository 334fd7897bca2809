/*
 * Handles the button of DlgTkGameNotice. onClick wraps itself, the view and a join point in a
 * GameNoticeClickAdvice and passes the closure to TaskExecutor.aroundOnClick, so handleClick runs
 * only if that advice proceeds. handleClick records the login on TkToolHelper's shared instance
 * before it dismisses the dialog.
 */
package app.tk.archive.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.tk.helper.TkToolHelper;

public class GameNoticeCloseListener implements View.OnClickListener{

    public final DlgTkGameNotice dialog;

    public GameNoticeCloseListener(DlgTkGameNotice dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // The array order must match the casts in GameNoticeClickAdvice.run.
            executor.aroundOnClick(new GameNoticeClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice or handler throws, checked or not, leaves onClick unchanged; the
            // throw keyword is never reached and only ends the path for Java.
            throw rethrow(throwable);
        }
    }
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static void ajc$createAjcStaticData() {
        Factory factory = new Factory("DlgTkGameNotice.java", GameNoticeCloseListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.dialog.app.DlgTkGameNotice$1", "android.view.View", "v", "", "void"), 22);
    }

    public static final void handleClick(GameNoticeCloseListener listener, View v, JoinPoint joinPoint) {
        TkToolHelper.getInstance().markLoggedIn();
        listener.dialog.dismiss();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$createAjcStaticData();
    }
}
