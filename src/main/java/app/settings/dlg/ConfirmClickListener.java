/*
 * Handles the net-type button of the game type dialog. onClick wraps the click in a
 * DlgChoiceConfirmCall closure for TaskExecutor.aroundOnClick. The closure's run calls
 * invokeConfirm, which reports the choice through the dialog's onSucceed.
 */
package app.settings.dlg;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmClickListener implements View.OnClickListener {
    private final DlgChoiceRequestModsGameType dialog;

    public ConfirmClickListener(DlgChoiceRequestModsGameType dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // Closure state is listener, view, join point, matching the casts in
            // DlgChoiceConfirmCall.run.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new DlgChoiceConfirmCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart staticPart;

    // Static join point describing this onClick execution
    static {
        Factory factory = new Factory("DlgChoiceRequestModsGameType.java", ConfirmClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.dlg.DlgChoiceRequestModsGameType$2", "android.view.View", "v", "", "void"), 38);
    }

    public static final void invokeConfirm(ConfirmClickListener receiver, View view, JoinPoint joint) {
        // onSucceed notifies the dialog's listener, if one is set, and then dismisses the dialog.
        receiver.dialog.onSucceed();
    }

    /**
     * T is inferred as RuntimeException, so a checked Throwable leaves onClick without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
