/*
 * Handles the birthday dialog's save click by passing it through TaskExecutor's around advice,
 * which may run confirmBirthday via BirthdayConfirmJoinPoint. confirmBirthday reads the three
 * wheels and packs the date. It rejects an unset or too recent birthday with a toast. Otherwise it
 * passes the packed value to the dialog's callback and dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.util.Logger2;
import app.util.ToastUtils;
import user.cache.DateUtils;
import com.blankj.utilcode.util.TimeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Objects;

/**
 * 生日选择器，点击保存事件
 */
public class BirthdayConfirmListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and reused by every click to make a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint;

    public final BirthdayDialog dialog;

    static {
        initJoinPoint();
    }

    public BirthdayConfirmListener(BirthdayDialog birthdayDialog) {
        this.dialog = birthdayDialog;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BirthdayDialog.java", BirthdayConfirmListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.BirthdayDialog$2",
                        "android.view.View", "v", "", "void"),
                115);
    }

    @Override
    public void onClick(View v) {
        try {
            // The args order (listener, view, join point) must match the casts in
            // BirthdayConfirmJoinPoint.run. The join point must be last because
            // linkClosureAndJoinPoint links the last state element.
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            Object[] args = {this, v, jp};
            // The save logic runs only if TaskExecutor proceeds with the closure.
            aspect.aroundOnClick(new BirthdayConfirmJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Rethrows whatever the advice or closure throws, checked exceptions included, without
            // wrapping.
            throw sneakyThrow(t);
        }
    }

    public static final void confirmBirthday(BirthdayConfirmListener clickListener, View v, JoinPoint jp) {
        // BirthdayEnableListener sets this flag when the text field is tapped; until then a save
        // shows a hint and leaves the dialog open.
        if (!BirthdayDialog.isBirthdaySelected(clickListener.dialog)) {
            ToastUtils.getInstance().showLongToast(LibApplication.instance.getString(R.string.
                    playmods_260_tips_select_birthday_1));
            return;
        }
        String year = BirthdayDialog.getYears(clickListener.dialog).get(BirthdayDialog.getYearWheel(clickListener.dialog).getCurrentItem());
        // Month wheel indexes are 0-based, so index 0 becomes month 1.
        int month = BirthdayDialog.getMonthWheel(clickListener.dialog).getCurrentItem() + 1;
        String day = BirthdayDialog.getDays(clickListener.dialog).get(BirthdayDialog.getDayWheel(clickListener.dialog).getCurrentItem());

        int time = DateUtils.packDate(Integer.parseInt(year), month, Integer.parseInt(day));
        String timeStr = DateUtils.formatDate(time);
        long selectTime = TimeUtils.string2Millis(timeStr, "yyyy-MM-dd");
        Logger2.debugWithTag("wxx", "selectTime=" + time);

        // Rejects dates less than MIN_AGE_MILLIS before now, future dates included since their
        // difference is negative; e.g. a date two years ago falls under the five-year limit.
        if (System.currentTimeMillis() - selectTime < BirthdayDialog.MIN_AGE_MILLIS) {
            ToastUtils.getInstance().showLongToast(LibApplication.instance.getString(
                    R.string.playmods_260_tips_select_birthday_2));
            return;
        }
        if (Objects.nonNull(BirthdayDialog.getCallback(clickListener.dialog))) {
            // The callback receives the packed int, not a wheel index.
            BirthdayDialog.getCallback(clickListener.dialog).onIndexSelected(time);
        }
        ToastUtils.getInstance().showLongToast(LibApplication.instance.getString(
                R.string.playmods_260_tips_select_birthday_3));
        clickListener.dialog.dismiss();
    }

    //不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
