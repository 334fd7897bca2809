/*
 * Handles the submit button of PayFeedbackDialog through AspectJ around advice: onClick wraps
 * itself, the view and a JoinPoint in a PayFeedbackSubmitWrapper for TaskExecutor.aroundOnClick,
 * whose run calls onClickAdvice. The advice reads the trimmed text and the selected option, checks
 * the text when the option needs it, and reports to the dialog's listener.
 */
package app.pay.dialog;

import android.text.TextUtils;
import android.view.View;

import com.dalbera.plugin.lib.pay.R;
import com.dalbera.plugin.lib.pay.bean.FeedbackOptionsBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.util.ToastUtils;

public class PayFeedbackSubmitListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    public final PayFeedbackDialog dialog;

    static {
        initJoinPoint();
    }

    public PayFeedbackSubmitListener(PayFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPoint = (factory = new Factory("DlgPayFeedback.java", PayFeedbackSubmitListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.dlg.DlgPayFeedback$2", "android.view.View", "v", "",
                "void"), 62);
    }

    public static final void onClickAdvice(PayFeedbackSubmitListener this_, View v, JoinPoint joinPoint) {
        // Trimmed, so input made only of spaces counts as empty below.
        String content = PayFeedbackDialog.getDialogBinding(this_.dialog).otherInput.getText().toString().trim();
        // Uses the stored index, which is 0 if no button was ever checked.
        FeedbackOptionsBean option = PayFeedbackDialog.getOptions(this_.dialog).get(PayFeedbackDialog.getSelectedIndex(this_.dialog));
        // Type 1 submits with whatever text there is, empty included; any other type needs text,
        // so type 2 with "  " trims to empty and only shows a toast.
        if (option.type == 1) {
            // Without a listener the click does nothing; neither branch dismisses the dialog here.
            if (PayFeedbackDialog.getListener(this_.dialog) != null) {
                PayFeedbackDialog.getListener(this_.dialog).onFeedbackSubmit(option.id, content);
            }
        }else{
            if (TextUtils.isEmpty(content)) {
                ToastUtils.getInstance().showShortToastRes(R.string.playmods_260_toast_no_other_content);
            } else {
                if (PayFeedbackDialog.getListener(this_.dialog) != null) {
                    PayFeedbackDialog.getListener(this_.dialog).onFeedbackSubmit(option.id, content);
                }
            }
        }
    }

    @Override
    public void onClick(android.view.View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args_ = new Object[]{this, v, makeJP};
            executor.aroundOnClick(new PayFeedbackSubmitWrapper(args_).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
