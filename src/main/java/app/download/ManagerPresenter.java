/*
 * Presenter for a personal-center screen whose methods open other pages from the host activity and
 * refresh invite and user-info state. Each method carrying a StatisticMethod annotation does not
 * navigate directly: it packs itself and a prebuilt join point into an invoker closure and passes
 * that to advise. advise looks up that method's annotation by name and hands the closure and
 * annotation to StatisticAspect. The static start methods take the same presenter and join point
 * pair and perform the actual page launch. The static join-point parts are built once at class
 * load through one shared Factory.
 */
package app.download;

import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.plugin.lib.pay.fragment.GooglePayFragment;

import app.aspect.StatisticAspect;
import app.feedback.ui.HelperAndFeedbackFragment;
import app.feedback.ui.OfficialCommunityFragment;
import app.config3.InviteManager;
import app.login.fragment.LoginFragment;
import app.navigation.ManagerModuleUtils;
import app.navigation.SettingModuleUtils;
import app.settings.bridge.AboutFragment;
import app.user.collect.UserGameCollectPagerFragment;
import app.user.edit.UserInfoPresenter;
import app.user.info.UserInfoFragment;
import download.DownloadTaskView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class ManagerPresenter extends UserInfoPresenter<DownloadTaskView> {

    /**
     * 启动设置页面，由应用负责打开
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u8bbe\u7f6e")
    public void openSettings() throws NoSuchMethodException {
        // The join point reuses the SETTINGS static part, and the name passed to advise must match
        // this method's own name so the right annotation is found.
        advise("openSettings", new StartSettingsActivityInvoker(new Object[]{this, Factory.makeJP(SETTINGS, this, this)}));
    }

    public static final void startSettingsActivity(ManagerPresenter presenter, JoinPoint joinPoint) {
        // Reads the activity from the presenter argument rather than this, since the method is
        // static and is reached with the presenter as its first value.
        ManagerModuleUtils.openSettings(presenter.activity);
    }

    /**
     * 启动收藏页面{@link UserGameCollectPagerFragment}
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u6536\u85cf")
    public void openFavorites() {
        advise("openFavorites", new StartUserGameCollectActivityInvoker(new Object[]{this, Factory.makeJP(FAVORITES, this, this)}));
    }

    public static final void startUserGameCollectActivity(ManagerPresenter presenter, JoinPoint joinPoint) {
        UserGameCollectPagerFragment.launch(presenter.activity);
    }

    /**
     * 启动个人信息页面{@link UserInfoFragment}
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u4e2a\u4eba\u4fe1\u606f")
    public void openUserInfo() {
        advise("openUserInfo", new StartUserInfoActivityInvoker(new Object[]{this, Factory.makeJP(USER_INFO, this, this)}));
    }

    public static final void startUserInfoActivity(ManagerPresenter presenter, JoinPoint joinPoint) {
        UserInfoFragment.start(presenter.activity);
    }

    public void bindPresenter() {
        // Passes the view to the invite manager to fetch whether invites are enabled; this runs
        // again on every refresh.
        InviteManager.getInstance().fetchInviteEnabled(view);
    }

    public void openHelpAndFeedback() {
        // Unlike the annotated open methods, this method and openOfficialCommunity launch directly
        // without going through advise or StatisticAspect.
        HelperAndFeedbackFragment.launch(activity);
    }

    public void openOfficialCommunity() {
        OfficialCommunityFragment.launch(activity);
    }

    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u6258\u5361\u5de5\u5177")
    public void openGameTools() {
        advise("openGameTools", new StartGameStoreActivityInvoker(new Object[]{this, Factory.makeJP(GAME_TOOLS, this, this)}));
    }

    public static final void startGameStoreActivity(ManagerPresenter presenter, JoinPoint joinPoint) {
        TkMainActivity.start(presenter.activity);
    }

    /**
     * 启动关于页面{@link AboutFragment}
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u5173\u4e8e")
    public void openAbout() {
        advise("openAbout", new StartAboutActivityInvoker(new Object[]{this, Factory.makeJP(ABOUT, this, this)}));
    }

    public static final void startAboutActivity(ManagerPresenter presenter, JoinPoint joinPoint) {
        AboutFragment.startAboutPage(presenter.activity);
    }

    /**
     * 启动应用清理页面
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u6e05\u7406")
    public void clearCache() {
        advise("clearCache", new StartAppClearActivityInvoker(new Object[]{this, Factory.makeJP(CLEAR_CACHE, this, this)}));
    }

    public static final void startAppClearActivity(ManagerPresenter presenter, JoinPoint joinPoint) {
        SettingModuleUtils.m(presenter.activity);
    }

    /**
     * 启动应用管理页面
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u5e94\u7528\u7ba1\u7406")
    public void openAppManage() {
        advise("openAppManage", new StartGameDownActivityInvoker(new Object[]{this, Factory.makeJP(APP_MANAGE, this, this)}));
    }

    public static final void startGameDownActivity(ManagerPresenter presenter, JoinPoint joinPoint) {
        ManagerModuleUtils.openDownloadManagerAt(presenter.activity, 1);
    }

    @Override
    public void onRefresh() {
        // The parent refresh runs first, then invite state is fetched again.
        super.onRefresh();
        bindPresenter();
    }

    @Override
    public void onUserInfoRefreshed() {
        // Only forwards the change to the view; no state is kept here.
        view.onUserInfoChanged();
    }

    @StatisticMethod(eventId = "Subscription", eventKey = "Subscription", eventValue = "\u4e2a\u4eba\u4e2d\u5fc3\u8fdb\u5165\u8ba2\u9605")
    public void openGooglePay() {
        advise("openGooglePay", new StartGooglePayActivityInvoker(new Object[]{this, Factory.makeJP(GOOGLE_PAY, this, this)}));
    }

    public static final void startGooglePayActivity(ManagerPresenter presenter, JoinPoint joinPoint) {
        GooglePayFragment.startGooglePayWithType(presenter.activity, 5);
    }

    /**
     * 启动登录页面{@link LoginFragment}
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u524d\u5f80\u767b\u5f55")
    public void openLogin() {
        advise("openLogin", new StartMainActivityInvoker(new Object[]{this, Factory.makeJP(LOGIN, this, this)}));
    }

    public static final void startMainActivity(ManagerPresenter presenter, JoinPoint joinPoint) {
        LoginFragment.startLogin(presenter.activity);
    }

    /**
     * Must stay declared above the static parts. Static fields initialize in textual order, so
     * otherwise point() would read a null FACTORY and class initialization would fail.
     */
    private static final Factory FACTORY = new Factory("ManagerPresenter.java", ManagerPresenter.class);
    private static final JoinPoint.StaticPart SETTINGS = point("openSettings");
    private static final JoinPoint.StaticPart FAVORITES = point("openFavorites");
    private static final JoinPoint.StaticPart USER_INFO = point("openUserInfo");
    private static final JoinPoint.StaticPart GAME_TOOLS = point("openGameTools");
    private static final JoinPoint.StaticPart ABOUT = point("openAbout");
    private static final JoinPoint.StaticPart CLEAR_CACHE = point("clearCache");
    private static final JoinPoint.StaticPart APP_MANAGE = point("openAppManage");
    private static final JoinPoint.StaticPart GOOGLE_PAY = point("openGooglePay");
    private static final JoinPoint.StaticPart LOGIN = point("openLogin");

    private static JoinPoint.StaticPart point(String name) {
        // Each part describes the execution of a public (modifier 1), parameterless, void method
        // of this class by name, with no source line. The makeJP calls above pair it with this
        // presenter as both this and target.
        return FACTORY.makeSJP("method-execution", FACTORY.makeMethodSig("1", name, "app.download.ManagerPresenter", "", "", "", "void"), 0);
    }

    /**
     * Runs a statistic method's body through StatisticAspect, which records the method's event first.
     */
    private void advise(String methodName, AroundClosure closure) {
        try {
            // getDeclaredMethod with no parameter types finds only the no-argument method of that
            // name. A misspelled name throws NoSuchMethodException, and getAnnotation yields null
            // if the method lacks StatisticMethod.
            StatisticMethod annotation = ManagerPresenter.class.getDeclaredMethod(methodName).getAnnotation(StatisticMethod.class);
            // The closure is linked to its join point before the call, so the aspect can proceed
            // into the navigation body after handling the annotation.
            StatisticAspect.aspectOf().aroundStatistic(closure.linkClosureAndJoinPoint(69648), annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, from the lookup, the aspect or the launched page
            // surfaces unchanged, so callers see it without a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original object is thrown. T is inferred as
        // RuntimeException at the call site, and the RuntimeException return type lets callers
        // write throw sneakyThrow(...) so the compiler sees that path end.
        throw (T) thrown;
    }
}
