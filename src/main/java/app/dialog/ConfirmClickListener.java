/*
 * Validates and commits the birthday picked in BirthdayDialog2. A click goes to the aspect's
 * aroundOnClick as a ConfirmClickInvocation closure whose run calls confirmBirthday. That method
 * reads the dialog's fields through its static accessors and rejects, with a toast, a date the
 * user never confirmed or one too recent. Otherwise it passes the packed date to the dialog's
 * listener, shows a confirmation toast and dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import com.blankj.utilcode.util.TimeUtils;
import app.aspect.TaskExecutor;
import app.util.ToastUtils;
import user.cache.DateUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmClickListener implements View.OnClickListener {

    /**
     * Created once when the class loads and reused for each click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    public final BirthdayDialog2 dialog;

    static {
        initStaticParts();
    }

    public ConfirmClickListener(BirthdayDialog2 dialog) {
        this.dialog = dialog;
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("DlgBirthday.java", ConfirmClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgBirthday$7", "android.view.View", "v", "", "void"),
                321);
    }

    public static final void confirmBirthday(ConfirmClickListener listener, View view, JoinPoint joinPoint) {
        // Without a tap on the birthday field the wheel values were never shown as chosen, so the
        // user is prompted instead and the dialog stays open.
        if (!BirthdayDialog2.isBirthdaySet(listener.dialog)) {
            ToastUtils.getInstance().showLongToast(
                    LibApplication.instance.getString(R.string.playmods_260_tips_select_birthday_1)
            );
            return;
        }
        int date = DateUtils.packDate(BirthdayDialog2.getBirthYear(listener.dialog),
                BirthdayDialog2.getBirthMonth(listener.dialog),
                BirthdayDialog2.getBirthDay(listener.dialog)
        );
        String time = DateUtils.formatDate(date);
        // The formatted date string is parsed back to milliseconds with the yyyy-MM-dd pattern so
        // it can be compared with the current time.
        long timestamp = TimeUtils.string2Millis(time, "yyyy-MM-dd");
        // Birthdays less than FIVE_YEARS_MILLIS (1825 days) before now are refused, and the dialog
        // stays open.
        if (System.currentTimeMillis() - timestamp < BirthdayDialog2.FIVE_YEARS_MILLIS) {
            ToastUtils.getInstance().showLongToast(
                    LibApplication.instance.getString(R.string.playmods_260_tips_select_birthday_2)
            );
            return;
        }
        // The listener is optional; the toast and the dismissal happen whether or not one is set.
        if (BirthdayDialog2.getOnDateSelectedListener(listener.dialog) != null) {
            BirthdayDialog2.getOnDateSelectedListener(listener.dialog).onIndexSelected(date);
        }
        ToastUtils.getInstance().showLongToast(
                LibApplication.instance.getString(R.string.playmods_260_tips_select_birthday_3)
        );
        listener.dialog.dismiss();
    }

    // Routes the click through the aspect, which then runs confirmBirthday
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, view, joinPoint};
            executor.aroundOnClick(new ConfirmClickInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught throwable as is, checked ones included, because the erased cast to T
     * performs no check.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
