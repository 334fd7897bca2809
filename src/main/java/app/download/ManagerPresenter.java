package app.download;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.plugin.lib.pay.fragment.GooglePayFragment;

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

public class ManagerPresenter extends UserInfoPresenter<DownloadTaskView> {

    /**
     * 启动设置页面，由应用负责打开
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u8bbe\u7f6e")
    public void openSettings() throws NoSuchMethodException {
        // Declares NoSuchMethodException, so every caller must catch or rethrow it even though
        // this line only delegates to the application instance.
        DalberaApplication.instance.startSettings(activity);
    }

    /**
     * 启动收藏页面{@link UserGameCollectPagerFragment}
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u6536\u85cf")
    public void openFavorites() {
        UserGameCollectPagerFragment.launch(activity);
    }

    /**
     * 启动个人信息页面{@link UserInfoFragment}
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u4e2a\u4eba\u4fe1\u606f")
    public void openUserInfo() {
        UserInfoFragment.start(activity);
    }

    /**
     * Hands the view to InviteManager so it receives the invite-enabled result.
     */
    public void bindPresenter() {
        InviteManager.getInstance().fetchInviteEnabled(view);
    }

    public void loadAppList() {
        HelperAndFeedbackFragment.launch(activity);
    }

    public void loadGameTools() {
        OfficialCommunityFragment.launch(activity);
    }

    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u6258\u5361\u5de5\u5177")
    public void openGameTools() {
        TkMainActivity.start(activity);
    }

    /**
     * 启动关于页面{@link AboutFragment}
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u5173\u4e8e")
    public void openAbout() {
        AboutFragment.launch(activity);
    }

    /**
     * 启动应用清理页面
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u6e05\u7406")
    public void clearCache() {
        SettingModuleUtils.m(activity);
    }

    /**
     * 启动应用管理页面
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u5e94\u7528\u7ba1\u7406")
    public void openAppManage() {
        // The second argument, 1, is the position the download manager opens at; changing it
        // changes the first page shown.
        ManagerModuleUtils.openDownloadManagerAt(activity, 1);
    }

    /**
     * super runs first so the base user state is refreshed before the invite flag is fetched again
     * for the view.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        bindPresenter();
    }

    /**
     * Only forwards to the view; it does not call the base implementation.
     */
    @Override
    public void onUserInfoRefreshed() {
        view.onUserInfoChanged();
    }

    @StatisticMethod(eventId = "Subscription", eventKey = "Subscription", eventValue = "\u4e2a\u4eba\u4e2d\u5fc3\u8fdb\u5165\u8ba2\u9605")
    public void openGooglePay() {
        // The type value 5 is passed through unchanged to the pay screen.
        GooglePayFragment.startGooglePayWithType(activity, 5);
    }

    /**
     * 启动登录页面{@link LoginFragment}
     */
    @StatisticMethod(eventId = "My", eventKey = "My", eventValue = "\u6211\u7684_\u524d\u5f80\u767b\u5f55")
    public void openLogin() {
        LoginFragment.startLogin(activity);
    }
}
