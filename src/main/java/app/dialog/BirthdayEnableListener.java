/*
 * Handles a tap on the birthday dialog's text field by passing it through TaskExecutor's around
 * advice. enableBirthdaySelection marks the dialog's birthday as selected, which lets
 * updateDisplay write the text and a save pass its first check. It also shows the picker view.
 */
package app.dialog;

import android.view.View;

import app.aspect.TaskExecutor;
import app.ui.holder.BirthdayPickerHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 生日选择器，激活事件
 */
public class BirthdayEnableListener implements View.OnClickListener {

    /**
     * Static join point shared by all instances and passed to TaskExecutor on every click.
     */
    private static JoinPoint.StaticPart joinPoint;

    public final BirthdayDialog dialog;

    static {
        initJoinPoint();
    }

    public BirthdayEnableListener(BirthdayDialog dlg) {
        this.dialog = dlg;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BirthdayDialog.java", BirthdayEnableListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.BirthdayDialog$1",
                        "android.view.View", "v", "", "void"),
                107);
    }

    @Override
    public void onClick(View v) {
        try {
            // Every click goes through TaskExecutor.aroundOnClick, which decides whether the wrapped
            // action runs.
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            // Args are listener, view, join point; the join point must be last so
            // linkClosureAndJoinPoint can link it.
            Object[] args = {this, v, jp};
            aspect.aroundOnClick(new DialogClickInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Rethrows anything from the advice unchanged, checked or not.
            throw sneakyThrow(t);
        }
    }

    public static final void enableBirthdaySelection(BirthdayEnableListener clickListener, View v,
                                                     JoinPoint jp) {

        BirthdayDialog.setBirthdaySelected(clickListener.dialog, true);
        // The binding is cast to BirthdayPickerHolder to reach the selector view, which becomes
        // visible here.
        BirthdayPickerHolder bpVh = (BirthdayPickerHolder) BirthdayDialog.getBinding(clickListener.dialog);
        bpVh.selector.setVisibility(View.VISIBLE);
    }

    //不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
