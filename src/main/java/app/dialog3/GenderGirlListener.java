/*
 * Click handler for the girl button that routes each click through an AspectJ around hook. It
 * builds a JoinPoint, wraps this listener, the view and that join point in a GirlClickJoinPoint,
 * and passes the linked closure to TaskExecutor.aroundOnClick. The dialog's gender changes only
 * when that closure runs onGirlClicked.
 */
package app.dialog3;

import android.view.View;

import com.dalbera.plugin.user.bean.UserInfoBean;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class GenderGirlListener implements View.OnClickListener {

    public final GenderSelectDialog dialog;

    static {
        initJoinPoints();
    }

    /**
     * Has no initializer, so the value set by the static block above is kept.
     */
    private static JoinPoint.StaticPart clickInfo;

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("DlgUserGenderSelect.java", GenderGirlListener.class);
        clickInfo = joinPointFactory.makeSJP(JoinPoint.METHOD_EXECUTION, joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.dlg.DlgUserGenderSelect$2", "android.view.View", "v", "", "void"), 54);
    }

    public GenderGirlListener(GenderSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickInfo, this, this, v);
            TaskExecutor aspectTaskExecutor = TaskExecutor.getInstance();
            Object[] args = {this, v, joinPoint};
            AroundClosure closure = new GirlClickJoinPoint(args);
            aspectTaskExecutor.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void onGirlClicked(GenderGirlListener listener, View v, JoinPoint joinPoint) {
        GenderSelectDialog.selectGender(listener.dialog, UserInfoBean.TYPE_GENDER_GIRL);
    }

    /**
     * Rethrows any Throwable, checked or not, unchanged; the unchecked generic cast avoids
     * wrapping, and the return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
