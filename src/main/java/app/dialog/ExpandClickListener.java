/*
 * Click handler on the birthday text field of BirthdayDialog2. onClick passes an
 * ExpandClickInvocation closure to the aspect's aroundOnClick, and its run calls
 * enableBirthdaySelection. That method sets birthdaySet, which lets updateBirthdayText write the
 * chosen date and ConfirmClickListener accept it, and makes the wheel selector visible.
 */
package app.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExpandClickListener implements View.OnClickListener {

    /**
     * Shared static part, created once by the static initializer.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    public final BirthdayDialog2 dialog;

    static {
        initStaticParts();
    }

    public ExpandClickListener(BirthdayDialog2 dialog) {
        this.dialog = dialog;
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("DlgBirthday.java", ExpandClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgBirthday$6", "android.view.View", "v", "", "void"),
                313);
    }

    /**
     * Repeated taps change nothing more: the flag stays true and the selector stays visible.
     */
    public static final void enableBirthdaySelection(ExpandClickListener listener, View view, JoinPoint joinPoint) {
        BirthdayDialog2.setBirthdaySet(listener.dialog, true);
        BirthdayDialog2.getViewBinding(listener.dialog).selector.setVisibility(View.VISIBLE);
    }

    // Routes the click through the aspect, which then runs enableBirthdaySelection
    @Override
    public void onClick(View view) {
        try {
            // Click passes through the aspect, which then invokes enableBirthdaySelection.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, view, joinPoint};
            executor.aroundOnClick(new ExpandClickInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the original throwable without wrapping; the cast is erased.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
