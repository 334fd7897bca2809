/*
 * Email and password login screen, which also provides the static helpers other code uses to open
 * it. Each start helper goes through w9, which wraps the launch in the statistics around-advice.
 * The advice's closure calls launchLoginActivity, which starts this fragment in a titled activity
 * with a LoginResultCallback binder that carries the caller's runnable. The static flag
 * loginActivityOpen blocks a second launch: launching and onResume set it, and onPause clears it.
 * On the screen, each button's click goes through its own listener class and the click advice.
 */
package app.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.IBinder;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import app.aspect.StatisticAspect;
import app.activity.launch.ActivityLauncher;
import app.util.InputMethodHelper;
import app.util.Logger2;
import app.login.InputValidator;
import app.login.ui.RemoteLoginPresenter;
import login.view.LoginResultView;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.login.bean.UserLoginBean;
import com.dalbera.plugin.login.google.R;
import com.dalbera.plugin.login.widget.LoginInputView;

import app.ui.holder.LoginHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class LoginFragment extends BaseLoginFragment<RemoteLoginPresenter, LoginHolder> implements LoginResultView{

    /**
     * While true, launchLoginActivity returns without starting anything; the flag is static, so it
     * is shared by every caller and instance.
     */
    private static boolean loginActivityOpen;
    private static JoinPoint.StaticPart startLoginStaticPart;
    private static Annotation annotation;

    private static void initPointcuts() {
        Factory joinPointFactory = new Factory("LoginFragment.java", LoginFragment.class);
        // Built once, in the static initializer, and used as the static part of every w9 join
        // point.
        startLoginStaticPart = joinPointFactory.makeSJP(ProceedingJoinPoint.METHOD_EXECUTION, joinPointFactory.makeMethodSig("9", "startLoginActivity", "com.dalbera.plugin.login.fragment.LoginFragment", "android.content.Context:java.lang.String:java.lang.Boolean:java.lang.Runnable", "ctx:toastText:later:runnable", "", "void"), 181);
    }

    static {
        initPointcuts();
    }

    /**
     * Static accessors that let the click listener classes read the fragment's activity field.
     */
    public static Activity activityForRegister(LoginFragment loginFragment) {
        return loginFragment.activity;
    }

    public static Activity activityForForget(LoginFragment loginFragment) {
        return loginFragment.activity;
    }

    /**
     * Entry point for SubmitLoginClickListener, since validateAndLogin is private.
     */
    public static void submitLogin(LoginFragment loginFragment) {
        loginFragment.validateAndLogin();
    }

    /**
     * Stops silently at the first failed check: an invalid email skips the password check, and a
     * too-short password never reaches the presenter. If both checks pass, the keyboard is hidden
     * before loginWithAccount is called.
     */
    private void validateAndLogin() {
        String email = this.binding.emailInput.getText().toString();
        if (!InputValidator.checkEmail(email)) {
            return;
        }
        String password = this.binding.pwdInput.getText().toString();
        if (!InputValidator.checkPasswordLength(password)) {
            return;
        }
        InputMethodHelper.getInstance().hideKeyboardForActivity(this.activity);
        this.presenter.loginWithAccount(email, password);
    }

    /**
     * All start helpers pass an empty toast text and FALSE for later, and differ only in the
     * runnable to run after a successful login; this one passes null, so nothing runs.
     */
    public static void startLogin(Context context) {
        LoginFragment.w9(context, "", Boolean.FALSE, null);
    }

    public static void startLoginWithCallback(Context context, Runnable runnable) {
        LoginFragment.w9(context, "", Boolean.FALSE, runnable);
    }

    public static void startLoginWithRefresh(Context context) {
        // The runnable captures the caller's context and uses it when LoginResultCallback reports
        // success.
        LoginFragment.w9(context, "", Boolean.FALSE, () -> {
            com.dalbera.lib.app.LibApplication.instance.openTorsanorRecords(context);
        });
    }

    public static void startLoginWithRestore(Context context) {
        LoginFragment.w9(context, "", Boolean.FALSE, () -> {
            com.dalbera.lib.app.LibApplication.instance.openMyGiftCode(context);
        });
    }

    // Runs the launch through the statistics advice, which then calls launchLoginActivity
    @StatisticMethod(eventId = "Login",eventKey = "Login",eventValue = "登录")
    public static void w9(Context context, String toastText, Boolean later, Runnable runnable) {
        try {
            // The join point has no this or target because w9 is static; its arguments are the
            // four parameters in declaration order.
            JoinPoint jp = Factory.makeJP(startLoginStaticPart, null, null, new Object[]{context, toastText, later, runnable});
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // Closure state is the four arguments followed by the join point.
            ProceedingJoinPoint pjp = new ContextActionInvoker(new Object[]{context, toastText, later, runnable, jp}).linkClosureAndJoinPoint(65536);
            // The reflection lookup happens on the first call only, and its result is kept in the
            // static field for later calls.
            Annotation annot = annotation;
            if (annot == null) {
                Class<?> c = LoginFragment.class;
                annot = c.getDeclaredMethod("w9", new Class[]{Context.class, String.class, Boolean.class, Runnable.class}).getAnnotation(StatisticMethod.class);
                annotation = annot;
            }
            aspect.aroundStatistic(pjp, (StatisticMethod) annot);
        } catch (Throwable throwable) {
            // A NoSuchMethodException from the lookup, or any throwable from the advice, is
            // rethrown unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Example: two quick startLogin calls. The first sets the flag and starts the activity; the
     * second returns at the check, and launches stay blocked until onPause clears the flag.
     */
    public static final void launchLoginActivity(Context context, String toastText, Boolean later, Runnable runnable,JoinPoint joinPoint) {
        if (loginActivityOpen) {
            return;
        }
        // The flag is set before the launch, so any repeated call in the meantime is ignored.
        loginActivityOpen = true;
        Intent intent=new Intent();
        intent.putExtra("toast", toastText);
        intent.putExtra("later", later);
        intent.putExtra("title_linear", false);
        // The binder wraps the caller's runnable; LoginResultCallback runs it on onLoginSuccess
        // and does nothing on failure.
        ActivityLauncher.putBinder(intent, new LoginResultCallback(runnable));
        ActivityLauncher.startWithTitleIntent(context, LoginFragment.class, com.dalbera.lib.app.LibApplication.instance.getResources().getString(R.string.playmods_text_login), intent);
    }

    @Override
    public void onLoginSuccess() {
        // The presenter is notified first, and the debug log follows.
        this.presenter.onLoginSuccess();
        Logger2.debugWithTag("devlog", "登录成功---2");
    }

    @Override
    public String getInviteCode() {
        // Read by OpenHelpClickListener when it opens the register page; the text is passed
        // exactly as typed.
        return this.binding.threePartPanel.invitationCode.getText().toString();
    }

    @Override
    public void setPrivacyText(SpannableStringBuilder spannableStringBuilder) {
        // Without LinkMovementMethod, the ClickableSpans built in BaseLoginFragment would not
        // receive clicks.
        this.binding.privacyView.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.privacyView.setHintTextColor(com.dalbera.lib.app.LibApplication.instance.getResources().getColor(android.R.color.transparent));
        this.binding.privacyView.setText(spannableStringBuilder);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        // super.initView builds the privacy notice and calls setPrivacyText back in this class
        // before any of the listeners below are set.
        super.initView(view, inflater);
        this.actionBar.setBackgroundColor(Color.TRANSPARENT);
        this.binding.threePartPanel.google.setOnClickListener(new GoogleLoginClickListener(this));
        this.binding.threePartPanel.facebook.setOnClickListener(new FacebookLoginClickListener(this));
        // Unlike the other buttons, this one calls otherLogin directly, with no listener class and
        // no click advice; throwables are rethrown unchecked.
        this.binding.threePartPanel.twitter.setOnClickListener(v -> {
            try {
                otherLogin();
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        });
        LoginInputView.setShowOnTouch(new LoginInputView[]{this.binding.emailInput, this.binding.pwdInput});
        this.binding.registerView.setOnClickListener(new OpenHelpClickListener(this));
        // The forgot-password and login clicks each go through their own listener and the click
        // advice.
        this.binding.forgetPwdView.setOnClickListener(new ForgetPasswordClickListener(this));
        this.binding.loginButton.setOnClickListener(new SubmitLoginClickListener(this));
        this.binding.loginButton.bindTextWatchers(this.binding.emailInput, this.binding.pwdInput);
        this.binding.emailChoicePanel.root.bindEditText(this.binding.emailInput);
        this.binding.emailChoicePanel.root.bindHideOnTouch(this.binding.pwdInput, this.binding.loginButton);
        // Setting a password input type switches the TextView to a monospace typeface, so the
        // default typeface is set again afterwards to match the email field; reversing these two
        // lines would undo that.
        this.binding.pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.binding.pwdInput.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag when the screen pauses lets a later start helper launch the login
        // screen again.
        loginActivityOpen = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the flag again while the screen is visible blocks any new launch.
        loginActivityOpen = true;
    }

    @Override
    public void onLoginFailed() {
        this.presenter.onLoginFailed();
    }

    @Override
    public void onLoginResult(EntityResponseBean<UserLoginBean> entityResponseBean) {
    }

    @Override
    public String getPageName() {
        return "LoginFragment";
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
