/*
 * Handles the billing-record entry of the more-menu popup: a click closes the popup and opens the
 * billing record screen. onClick does not do this work itself. It builds a join point from the
 * static part prepared when the class loads, then wraps itself, the view and that join point in a
 * MoreMenuClickAdvice. It passes that advice to TaskExecutor's aroundOnClick, and the advice's run
 * is what calls handleClick.
 */
package app.pay.popup;

import android.view.View;

import app.aspect.TaskExecutor;
import app.pay.fragment.BillingRecordFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DismissClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    public final PopPayMoreMenu popup;

    public DismissClickListener(PopPayMoreMenu popup) {
        this.popup = popup;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PopPayMoreMenu.java", DismissClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.pop.PopPayMoreMenu$1", "android.view.View", "v", "", "void"), 17);
    }

    public static final void handleClick(final DismissClickListener dismissClickListener, View view, JoinPoint joinPoint){
        dismissClickListener.popup.dismiss();
        BillingRecordFragment.start(PopPayMoreMenu.getContext(dismissClickListener.popup));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new MoreMenuClickAdvice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // sneakyThrow rethrows the caught Throwable unchanged, checked ones included, because
            // onClick cannot declare them.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable  t ) throws T { throw (T)t; }
}
