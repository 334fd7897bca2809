/*
 * Reuses the register form as a password reset page: initView hides the invitation input and
 * relabels the submit button. k9 is the entry that opens this page. It passes the context through
 * the statistics around-advice, tagged by its StatisticMethod annotation. The advice's closure,
 * ResetPasswordAspect, runs openFindPasswordPage, which starts this fragment titled with the
 * find-password string. The join point static part is built once, in the static initializer.
 */
package app.login.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.aspect.StatisticAspect;
import app.activity.launch.ActivityLauncher;
import app.login.ui.ResetPasswordPresenter;
import login.view.CodeCountdownView;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.google.R;


import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class ForgetFragment extends RegisterBaseFragment<ResetPasswordPresenter> implements CodeCountdownView {

    private static JoinPoint.StaticPart joinPoint;
    private static Annotation annotation;


    private static void initPointcuts() {
        Factory joinPointFactory = new Factory("ForgetFragment.java", ForgetFragment.class);
        joinPoint = joinPointFactory.makeSJP(ProceedingJoinPoint.METHOD_EXECUTION, joinPointFactory.makeMethodSig("9", "startRegisterActivity", "com.dalbera.plugin.login.fragment.ForgetFragment", "android.content.Context", "context", "", "void"), 33);
    }


    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // These changes run after super.initView, so the binding fields already exist.
        this.binding.invitationInput.setVisibility(View.GONE);
        this.binding.submitButton.setText(R.string.playmods_190_reset_pwd);
    }

    static {
        initPointcuts();
    }

    @StatisticMethod(eventId = "Login",eventKey = "Login",eventValue = "忘记密码")
    public static void k9(Context context) throws Throwable {
        StatisticAspect aspect = StatisticAspect.aspectOf();
        // Closure state is the context and then the join point, the order in which
        // ResetPasswordAspect.run reads them; the join point has no this or target because k9 is
        // static.
        ProceedingJoinPoint proceedingJoinPoint = new ResetPasswordAspect(new Object[]{context, Factory.makeJP(joinPoint, null, null, context)}).linkClosureAndJoinPoint(65536);
        // The annotation is found by reflection on the first call only and then kept in the static
        // field; a failed lookup throws NoSuchMethodException out of k9.
        Annotation cachedAnnotation = annotation;
        if (cachedAnnotation == null) {
            cachedAnnotation = ForgetFragment.class.getDeclaredMethod("k9", new Class[]{Context.class}).getAnnotation(StatisticMethod.class);
            annotation = cachedAnnotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) cachedAnnotation);
    }

    public static final void openFindPasswordPage(Context context, JoinPoint joinPoint){
        // The page title comes from the find-password string, while initView labels the button
        // with the reset string.
        ActivityLauncher.startWithTitle(context, ForgetFragment.class, LibApplication.instance.getResources().getString(R.string.playmods_190_find_pwd));
    }

    @Override
    public String getPageName() {
        return "ForgetFragment";
    }
    
}
