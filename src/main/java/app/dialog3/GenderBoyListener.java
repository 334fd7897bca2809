/*
 * Click handler for the boy button that routes each click through an AspectJ around hook. It
 * builds a JoinPoint, wraps this listener, the view and that join point in a BoyClickJoinPoint,
 * and passes the linked closure to TaskExecutor.aroundOnClick. The dialog's gender changes only
 * when that closure runs onBoyClicked.
 */
package app.dialog3;

import android.view.View;

import com.dalbera.plugin.user.bean.UserInfoBean;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class GenderBoyListener implements View.OnClickListener {

    public final GenderSelectDialog dialog;

    static {
        initJoinPoints();
    }

    /**
     * Has no initializer, so the value set by the static block above is kept.
     */
    private static JoinPoint.StaticPart clickInfo;

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("DlgUserGenderSelect.java", GenderBoyListener.class);
        clickInfo = joinPointFactory.makeSJP(JoinPoint.METHOD_EXECUTION, joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.dlg.DlgUserGenderSelect$1", "android.view.View", "v", "", "void"), 48);
    }

    public GenderBoyListener(GenderSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickInfo, this, this, v);
            TaskExecutor aspectTaskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, v, joinPoint};
            AroundClosure closure = new BoyClickJoinPoint(args);
            aspectTaskExecutor.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void onBoyClicked(GenderBoyListener listener, View v, JoinPoint joinPoint) {
        GenderSelectDialog.selectGender(listener.dialog, UserInfoBean.TYPE_GENDER_BOY);
    }

    /**
     * Rethrows any Throwable, checked or not, unchanged; the unchecked generic cast avoids
     * wrapping, and the return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
