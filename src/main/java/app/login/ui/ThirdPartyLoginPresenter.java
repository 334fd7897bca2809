/*
 * Base presenter for pages that offer Facebook, Google and Twitter login. A click method (c7, h7
 * or j7) builds an AspectJ join point and hands a closure to the statistic aspect's around advice.
 * When run, the closure calls the matching start*Flow, which passes the activity, a type number
 * and a provider listener to GoogleLoginFragment.startGoogleLogin. The listener turns a provider
 * success into a server request sent through request*Login with a LoginCallback. That callback
 * saves the user and calls onLoginSuccess. The join-point parts are built once in the static
 * initializer, and the annotations are looked up on the first click.
 */
package app.login.ui;

import android.text.TextUtils;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.login.bean.UserLoginBean;
import com.dalbera.plugin.login.google.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.StatisticAspect;
import app.login.UserManager2;
import app.util.DialogManager;
import app.util.ToastUtils;
import callback.CallbackDispatcher;
import callback.ResponseCallback;
import app.login.fragment.GoogleLoginFragment;
import login.view.LoginActionView;
import request.ApiRequest;

import java.lang.annotation.Annotation;

public class ThirdPartyLoginPresenter<Model extends LoginActionView> extends BaseLoginPresenter<Model> {
    /**
     * Static join-point parts, one per provider, built once by initJoinPoints when the class
     * loads.
     */
    private static JoinPoint.StaticPart facebookClickPart;
    /**
     * Cached StatisticMethod annotations; each stays null until its click method first reads it by
     * reflection.
     */
    private static Annotation facebookClickAnnotation;
    private static JoinPoint.StaticPart twitterClickPart;
    private static Annotation twitterClickAnnotation;
    private static JoinPoint.StaticPart googleClickPart;
    private static Annotation googleClickAnnotation;

    static {
        initJoinPoints();
    }

    /**
     * Per-request login callback. Unlike the shared loginCallback, it can leave the activity open
     * when built with finishOnSuccess false.
     */
    public class LoginCallback extends CallbackDispatcher<UserLoginBean> {
        private boolean finishOnSuccess;

        public LoginCallback(String action) {
            this(action, true);
        }

        public LoginCallback(String action, boolean finishOnSuccess) {
            this.finishOnSuccess = finishOnSuccess;
        }

        @Override
        public void onFailure(EntityResponseBean<UserLoginBean> responseBean) {
            super.onFailure(responseBean);
            // Dismisses the loading dialog from onStart before the message is shown.
            DialogManager.getInstance().dismissAll(ThirdPartyLoginPresenter.this.activity);
            ThirdPartyLoginPresenter.this.handleLoginResult(responseBean);
        }

        @Override
        public void onSuccess(EntityResponseBean<UserLoginBean> responseBean) {
            super.onSuccess(responseBean);
            // A reply with a user id counts as a login; without one it falls back to onFailure
            // and shows the message.
            if (responseBean.data != null && !TextUtils.isEmpty(responseBean.data.userId)) {
                UserManager2.getInstance().saveUserLogin(responseBean.data);
                ThirdPartyLoginPresenter.this.onLoginSuccess(responseBean);
                // When this is false, the activity stays open and only the view hears onActionDone
                // through onLoginSuccess.
                if (finishOnSuccess) {
                    ThirdPartyLoginPresenter.this.activity.finish();
                }
            } else {
                this.onFailure(responseBean);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            ThirdPartyLoginPresenter.this.showLoading(R.string.playmods_190_dlg_goto_login);
        }
    }

    /**
     * Static helpers that take the presenter explicitly, so the provider listeners can send their
     * requests through the presenter's sendRequest.
     */
    public static void requestFacebookLogin(ThirdPartyLoginPresenter presenter, ApiRequest request, ResponseCallback callback) {
        presenter.sendRequest(request, callback);
    }

    public static void requestTwitterLogin(ThirdPartyLoginPresenter presenter, ApiRequest request, ResponseCallback callback) {
        presenter.sendRequest(request, callback);
    }

    public static void requestGoogleLogin(ThirdPartyLoginPresenter presenter, ApiRequest request, ResponseCallback callback) {
        presenter.sendRequest(request, callback);
    }

    // Join points through which the click handlers reach the statistic aspect
    private static void initJoinPoints() {
        // The file name and method signatures are what each static part records, and the aspect
        // reads them from the join point it receives.
        Factory factory = new Factory("LoginBasePresenter.java", ThirdPartyLoginPresenter.class);
        facebookClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFacebookClick", "com.dalbera.plugin.login.presenter.LoginBasePresenter", "", "", "",
                        "void"), 34);
        twitterClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTwitterClick", "com.dalbera.plugin.login.presenter.LoginBasePresenter", "", "", "", "void"),
                59);
        googleClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onGoogleLogin", "com.dalbera.plugin.login.presenter.LoginBasePresenter", "", "", "", "void"),
                85);
    }

    /**
     * Facebook uses type 3, while startGoogleFlow passes 5 and startTwitterFlow 4, the same
     * numbers ThirdPartySignInPresenter compares its loginType against.
     */
    public static final void startFacebookFlow(ThirdPartyLoginPresenter presenter, JoinPoint joinPoint) {
        GoogleLoginFragment.startGoogleLogin(presenter.activity, 3, true, new FacebookLoginListener(presenter));
    }

    public static final void startGoogleFlow(ThirdPartyLoginPresenter presenter, JoinPoint joinPoint) {
        GoogleLoginFragment.startGoogleLogin(presenter.activity, 5, true, new GoogleLoginListener(presenter));
    }

    public static final void startTwitterFlow(ThirdPartyLoginPresenter presenter, JoinPoint joinPoint) {
        GoogleLoginFragment.startGoogleLogin(presenter.activity, 4, true, new TwitterLoginListener(presenter));
    }

    @Override
    public void handleLoginResult(EntityResponseBean<UserLoginBean> responseBean) {
        // Shows only the server message; RemoteLoginPresenter overrides this to also pass the
        // reply to its view.
        ToastUtils.getInstance().showLongToast(responseBean.msg);
    }

    @StatisticMethod(eventId = "Login", eventKey = "Login", eventValue = "三方登录_FB")
    public void c7() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(facebookClickPart, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] adviceArgs = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new FacebookClickInvoker(adviceArgs).linkClosureAndJoinPoint(69648);
        Annotation annotation = facebookClickAnnotation;
        if (annotation == null) {
            // The first call reads the annotation by reflection on c7 and caches it. Renaming the
            // method would make getDeclaredMethod throw NoSuchMethodException.
            annotation = ThirdPartyLoginPresenter.class.getDeclaredMethod("c7").getAnnotation(StatisticMethod.class);
            facebookClickAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @StatisticMethod(eventId = "Login", eventKey = "Login", eventValue = "三方登录_谷歌")
    public void h7() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(googleClickPart, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] adviceArgs = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new GoogleClickInvoker(adviceArgs).linkClosureAndJoinPoint(69648);
        Annotation annotation = googleClickAnnotation;
        if (annotation == null) {
            annotation = ThirdPartyLoginPresenter.class.getDeclaredMethod("h7").getAnnotation(StatisticMethod.class);
            googleClickAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    @StatisticMethod(eventId = "Login", eventKey = "Login", eventValue = "三方登录_TWITTER")
    public void j7() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(twitterClickPart, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] adviceArgs = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new TwitterClickInvoker(adviceArgs).linkClosureAndJoinPoint(69648);
        Annotation annotation = twitterClickAnnotation;
        if (annotation == null) {
            annotation = ThirdPartyLoginPresenter.class.getDeclaredMethod("j7").getAnnotation(StatisticMethod.class);
            twitterClickAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Returns null here, so the requests built by the provider listeners carry no invite code
     * unless a subclass overrides this.
     */
    public String getInviteCode() {
        return null;
    }

    @Override
    public void onLoginSuccess(EntityResponseBean<UserLoginBean> responseBean) {
        // Tells the view the login is done; RemoteLoginPresenter calls this first and then
        // notifies its caller.
        view.onActionDone();
    }

    @Override
    public void onLoginFailed(String errMsg) {
        // Clears the view's loading state before showing the provider's message.
        view.hideLoading();
        ToastUtils.getInstance().showLongToast(errMsg);
    }

    @Override
    public void onLoginCancelled(String errMsg) {
        // Hides the loading indicator on cancel.
        view.hideLoading();
        ToastUtils.getInstance().showLongToast(errMsg);
    }
}
