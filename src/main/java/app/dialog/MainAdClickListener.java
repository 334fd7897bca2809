/*
 * Handles taps on the main ad dialog's body through an AspectJ indirection: onClick builds a join
 * point from the static part created at class load, wraps itself, the view and that join point in
 * a MainAdClickInvocation, and passes it to TaskExecutor.aroundOnClick. handleClick opens the ad's
 * target, records the open statistic through MainAdDialog.P and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.ad.AdType;
import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MainAdClickListener implements View.OnClickListener {
    public final MainAdDialog dialog;

    public MainAdClickListener(MainAdDialog dialog) {
        this.dialog = dialog;
    }

    public static final void handleClick(MainAdClickListener clickListener, View view, JoinPoint joinPoint) throws Throwable {
        // A null ad type fails this equals check and takes the checkAndGoto branch; adBean itself
        // must be set, or this throws.
        if (AdType.member_center.name().equals(MainAdDialog.getAdBean(clickListener.dialog).type)) {
            LibApplication.instance.openTaskCenter(MainAdDialog.getDialogContext(clickListener.dialog), 3);
        } else {
            AdBean.checkAndGoto(MainAdDialog.getActivityContext(clickListener.dialog), MainAdDialog.getAdBean(clickListener.dialog));
        }
        MainAdDialog.P();
        clickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new MainAdClickInvocation(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Lets checked throwables from the advice leave onClick, which declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * 不声明受检异常地重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the erased cast throws the
        // original throwable unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;



    static {
        Factory joinPointFactory = new Factory("DlgMainAd.java", MainAdClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgMainAd$1", "android.view.View", "v", "", "void"), 48);
    }

}
