/*
 * Click handler for the adult notice's repeat toggle: onClick hands the aspect's aroundOnClick a
 * closure holding itself, the view and a join point, and the closure's run calls toggleSelected,
 * which flips the selected state that AdultNoticeDialog.isChecked reads.
 */
package app.dialog;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the repeat toggle; routes through the aspect to toggleSelected.
 */
public class CheckClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by the join point of every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    public final AdultNoticeDialog dialog;

    static {
        initStaticParts();
    }

    public CheckClickListener(AdultNoticeDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("DlgAdultNotice.java", CheckClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgAdultNotice$1", "android.view.View", "v", "", "void"),
                30);
    }

    /**
     * Each call inverts the current state, so two clicks return the toggle to where it started.
     */
    public static final void toggleSelected(CheckClickListener listener, View view, JoinPoint joinPoint) {
        view.setSelected(!view.isSelected());
    }

    // Routes the click through the aspect, which then runs toggleSelected
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, view, joinPoint};
            executor.aroundOnClick(new CheckClickInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable, checked or not, propagates
     * unwrapped; the declared return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
