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

    private static n1.a.b.c.b joinPoint;
    private static Annotation statisticAnnotation;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        n1.a.c.c.e factory = new n1.a.c.c.e("RegisterFragment.java",
                RegisterFragment.class);
        joinPoint = factory.H("method-execution",
                factory.E("9", "startRegisterActivity", "com.dalbera.plugin.login.fragment.RegisterFragment", "android.content.Context:java.lang.String", "context:inviteCode", "", "void"), 25);
    }

    // the name is looked up by reflection below to read the annotation
    @StatisticMethod(eventId = "Login", eventKey="Login", eventValue="注册")
    public static void k9(Context context, String inviteCode) throws NoSuchMethodException {
        try {
            // The join point is static, so no target or this object is passed.
            n1.a.b.c joinPoint = n1.a.c.c.e.x(RegisterFragment.joinPoint, null, null, context, inviteCode);
            // The annotation is looked up once and cached in statisticAnnotation. Renaming k9 or
            // changing its parameters makes getDeclaredMethod throw NoSuchMethodException.
            StatisticAspect.getInstance().handleStatistic(
                new StartRegisterInvoker(new Object[] {context, inviteCode, joinPoint }).e(0x10000),
                (StatisticMethod) (statisticAnnotation != null ?
                    statisticAnnotation :
                    (statisticAnnotation = RegisterFragment.class
                        .getDeclaredMethod("k9", Context.class, String.class)
                        .getAnnotation(StatisticMethod.class))));
        } catch (Throwable throwable) {
            // The original exception passes through unchanged.
            throw rethrow(throwable);
        }
    }

    public static final void launchRegisterFragment(Context context, String inviteCode, n1.a.b.c joinPoint) {
        Intent intent = new Intent();
        // A null invite code is still stored under the key; the base fragment fills the invitation
        // field only when the presenter's code is not empty.
        intent.putExtra("invite_code", inviteCode);
        ActivityLauncher.startWithTitleIntent(context, RegisterFragment.class, LibApplication.instance.getResources().getString(R.string.playmods_190_register), intent);
    }

    @Override
    public String getPageName() {
        return "RegisterFragment";
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
