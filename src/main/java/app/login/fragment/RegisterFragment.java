/*
 * Registration page built on RegisterBaseFragment, plus a static entry point wrapped in AspectJ
 * around-advice for statistics. k9 builds a join point from the static part prepared in the class
 * initializer, packs the arguments into a StartRegisterInvoker closure, and passes the closure,
 * together with the method's StatisticMethod annotation, to StatisticAspect.aroundStatistic. When
 * that closure runs, it calls launchRegisterFragment, which opens this fragment on a titled page
 * with the invite code as an extra.
 */
package app.login.fragment;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.google.R;

import app.activity.launch.ActivityLauncher;
import app.aspect.StatisticAspect;
import app.login.ui.RegisterPresenter;
import login.view.ResendView;

import java.lang.annotation.Annotation;

public class RegisterFragment extends RegisterBaseFragment<RegisterPresenter> implements ResendView {

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    private static Annotation statisticAnnotation;

    static {
        // The static part has to exist before k9 builds its first join point.
        initPointcuts();
    }

    private static void initPointcuts() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("RegisterFragment.java",
                RegisterFragment.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startRegisterActivity", "com.dalbera.plugin.login.fragment.RegisterFragment", "android.content.Context:java.lang.String", "context:inviteCode", "", "void"), 25);
    }

    // the name is looked up by reflection below to read the annotation
    @StatisticMethod(eventId = "Login", eventKey="Login", eventValue="注册")
    public static void k9(Context context, String inviteCode) throws NoSuchMethodException {
        try {
            // The two nulls fill the this and target slots because the method is static; the
            // arguments follow in declaration order.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(RegisterFragment.joinPoint, null, null, context, inviteCode);
            // The annotation is read by reflection on the first call and cached in
            // statisticAnnotation, and later calls reuse it.
            StatisticAspect.getInstance().aroundStatistic(
                new StartRegisterInvoker(new Object[] {context, inviteCode, joinPoint }).linkClosureAndJoinPoint(0x10000),
                (StatisticMethod) (statisticAnnotation != null ?
                    statisticAnnotation :
                    (statisticAnnotation = RegisterFragment.class
                        .getDeclaredMethod("k9", Context.class, String.class)
                        .getAnnotation(StatisticMethod.class))));
        } catch (Throwable throwable) {
            // rethrow passes any throwable on unchanged, checked ones included, without wrapping
            // it.
            throw rethrow(throwable);
        }
    }

    public static final void launchRegisterFragment(Context context, String inviteCode, org.aspectj.lang.JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.putExtra("invite_code", inviteCode);
        ActivityLauncher.startWithTitleIntent(context, RegisterFragment.class, LibApplication.instance.getResources().getString(R.string.playmods_190_register), intent);
    }

    @Override
    public String getPageName() {
        return "RegisterFragment";
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape as if it were unchecked; the return
        // type exists only so callers can write throw.
        throw (T) thrown;
    }
}
