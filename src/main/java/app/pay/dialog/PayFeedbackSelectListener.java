/*
 * Click handler for the dialog's ignore text, run through AspectJ around advice: onClick wraps
 * itself, the view and a JoinPoint in a PayFeedbackSelectWrapper for TaskExecutor.aroundOnClick,
 * whose run calls onClickAdvice.
 */
package app.pay.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.analytics.SettingConfigHelper;
import app.aspect.TaskExecutor;

public class PayFeedbackSelectListener implements android.view.View.OnClickListener {
    /**
     * One static part shared by all instances, created when the class loads.
     */
    private static JoinPoint.StaticPart joinPoint;
    public final PayFeedbackDialog dialog;

    static {
        initJoinPoint();
    }

    public PayFeedbackSelectListener(PayFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPoint = (factory = new Factory("DlgPayFeedback.java", PayFeedbackSelectListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.dlg.DlgPayFeedback$1", "android.view.View", "v", "",
                "void"), 54);
    }

    public static final void onClickAdvice(PayFeedbackSelectListener this_, View v, JoinPoint joinPoint) {
        // Flips the view's selected state and then stores the new value, so a first tap turns
        // false into true and saves true; the dialog stays open.
        v.setSelected(!v.isSelected());
        SettingConfigHelper.getInstance().setIgnorePayFeedbackDlg(v.isSelected());
    }

    @Override
    public void onClick(android.view.View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args_ = new Object[]{this, v, makeJP};
            executor.aroundOnClick(new PayFeedbackSelectWrapper(args_).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice is rethrown as is, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
