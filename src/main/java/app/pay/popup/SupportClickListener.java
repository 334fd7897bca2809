/*
 * Handles the help entry of the more-menu popup: a click closes the popup and opens the payment
 * help screen with the popup's dialog context. onClick wraps itself, the view and a fresh join
 * point, built from the static part prepared at class load, in a SupportClickAdvice. It passes
 * that advice to TaskExecutor's aroundOnClick, and the advice's run is what calls handleClick.
 */
package app.pay.popup;

import android.view.View;

import app.aspect.TaskExecutor;
import app.pay.fragment.PayHelpFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SupportClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    public final PopPayMoreMenu popup;

    public SupportClickListener(PopPayMoreMenu popup) {
        this.popup = popup;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PopPayMoreMenu.java", SupportClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.lib.pay.pop.PopPayMoreMenu$2", "android.view.View", "v", "", "void"), 25);
    }

    public static final void handleClick(final SupportClickListener supportClickListener, View v, JoinPoint joinPoint) {
        supportClickListener.popup.dismiss();
        PayHelpFragment.start(PopPayMoreMenu.getDialogContext(supportClickListener.popup));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new SupportClickAdvice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // sneakyThrow rethrows the caught Throwable unchanged, checked ones included, because
            // onClick cannot declare them.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable  t ) throws T { throw (T)t; }
}
