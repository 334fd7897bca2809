package app.user.info;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.dialog2.NoticeDialog;
import app.dialog3.BirthdayDialog;
import app.dialog3.GenderSelectDialog;
import app.home.Screens;
import app.login.UserManager2;
import app.login.fragment.LoginFragment;
import app.ui.holder.BirthdayDialogHolder;
import app.ui.holder.LoginHolder;
import app.ui.holder.NickNameEditHolder;
import app.ui.holder.UserGenderSelectBinding;
import app.ui.holder.UserInfoHolder;
import app.user.Pages;
import server.ApiServer;
import user.cache.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/**
 * A signed-in user's profile page shows the server's profile; the gender, birthday and country
 * chosen in their pickers and a new nickname saved on the edit page reach the server and the profile
 * page, each change keeping the others. The Twitter row binds the device's Twitter account and
 * unbinds it; one another user signed in with can't be bound ("already bound").
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theProfileShowsTheServersDataAndSavesGenderBirthdayAndNickname() throws Exception {
        JSONObject user = (JSONObject) server.data("user/getUserInfo");
        user.put("birthday", 0);
        server.keep("user/getUserInfo", user);
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);

        UserInfoFragment.start(com.dalbera.lib.app.LibApplication.instance);
        UserInfoFragment profile = Pages.page();
        UserInfoHolder info = (UserInfoHolder) profile.binding;
        Screens.until(() -> "Tester".equals(info.nickName.descText.getText().toString()));
        assertEquals("tester@mail.example", UserCache.getInstance().getEmail());
        assertEquals("Not set", info.birthdayField.descText.getText().toString());
        Screens.drawn("profile", info.rootView, info.nickName.descText, info.genderField.descText, info.birthdayField.descText,
                info.countryField.descText, info.nickName.nameText, info.genderField.nameText, info.birthdayField.nameText,
                info.countryField.nameText);

        info.genderField.nameText.performClick();
        GenderSelectDialog genderDialog = (GenderSelectDialog) ShadowDialog.getLatestDialog();
        UserGenderSelectBinding genders = ReflectionHelpers.getField(genderDialog, "binding");
        genders.girlButton.performClick();
        genders.sureText.performClick();
        Screens.until(() -> "Female".equals(info.genderField.descText.getText().toString()));

        // The dialogs' confirm buttons share one entry of the click filter.
        TaskExecutor.clearClickRecords();
        info.birthdayField.nameText.performClick();
        BirthdayDialog birthdayDialog = (BirthdayDialog) ShadowDialog.getLatestDialog();
        ((BirthdayDialogHolder) ReflectionHelpers.getField(birthdayDialog, "binding")).sureButton.performClick();
        Calendar today = Calendar.getInstance();
        String date = String.format("%04d-%02d-%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        Screens.until(() -> date.equals(info.birthdayField.descText.getText().toString()));
        assertEquals("Female", info.genderField.descText.getText().toString());

        assertEquals("United States", info.countryField.descText.getText().toString());
        info.countryField.nameText.performClick();
        CountryFragment countries = Pages.page();
        Screens.until(() -> countries.recyclerView.getChildCount() > 0 && Screens.shows(countries.recyclerView.getChildAt(0), "Afghanistan"));
        countries.recyclerView.getChildAt(0).performClick();
        countries.onOptionsItemSelected(new RoboMenuItem(com.dalbera.plugin.user.R.id.menu_ok));
        Screens.until(() -> "Afghanistan".equals(info.countryField.descText.getText().toString()));

        info.nickName.nameText.performClick();
        UserInfoEditFragment edit = Pages.page();
        Screens.drawn("profile-nickname", edit.getActivity().getWindow().getDecorView(), ((NickNameEditHolder) edit.binding).nickNameInput);
        ((NickNameEditHolder) edit.binding).nickNameInput.setText("Neo");
        edit.onOptionsItemSelected(new RoboMenuItem());
        Screens.until(() -> "Neo".equals(info.nickName.descText.getText().toString()));
        JSONObject saved = (JSONObject) server.data("user/getUserInfo");
        assertEquals("Neo", saved.getString("nickName"));
        assertEquals(2, saved.getIntValue("sex"));
        assertEquals(date.replace("-", ""), saved.getString("birthday"));
        assertEquals("AF", saved.getString("area"));
        assertEquals("Female", info.genderField.descText.getText().toString());
        assertEquals(date, info.birthdayField.descText.getText().toString());

        // The Twitter row binds the device's Twitter account (the sign-in page runs), and unbinds it
        // once the user confirms.
        assertEquals("Not bound", info.twitterField.descText.getText().toString());
        info.twitterField.nameText.performClick();
        Pages.page();
        Screens.until(() -> "twitter user".equals(info.twitterField.descText.getText().toString()));
        Screens.drawn("profile-twitter-bound", info.rootView, info.twitterField.descText, info.googleField.descText);
        TaskExecutor.clearClickRecords();
        info.twitterField.nameText.performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        NoticeDialog unbind = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unbind Twitter?", unbind.binding.titleText.getText().toString());
        Screens.drawn("profile-twitter-unbind", unbind.getWindow().getDecorView(), unbind.binding.titleText,
                unbind.binding.twoButtonHolder.dlgTwoBtnSure, unbind.binding.twoButtonHolder.dlgTwoBtnCancel);
        unbind.binding.twoButtonHolder.dlgTwoBtnSure.performClick();
        Screens.until(() -> "Not bound".equals(info.twitterField.descText.getText().toString()));
        assertEquals("Neo", info.nickName.descText.getText().toString());
    }

    @Test
    public void aTwitterAccountAnotherUserSignedInWithIsAlreadyBound() throws Exception {
        // Someone signs in with the device's Twitter account: the server makes them a user of their own.
        ReflectionHelpers.setStaticField(LoginFragment.class, "loginActivityOpen", false);
        LoginFragment.startLogin(LibApplication.instance);
        LoginFragment twitterLogin = Pages.page();
        ((LoginHolder) twitterLogin.binding).threePartPanel.twitter.performClick();
        Pages.page();
        Screens.until(() -> UserCache.getInstance().isLoggedIn() && twitterLogin.activity.isFinishing());
        UserCache.getInstance().reloadSession();

        // Tester signs in with their email and taps their profile's Twitter row.
        ReflectionHelpers.setStaticField(LoginFragment.class, "loginActivityOpen", false);
        LoginFragment.startLogin(LibApplication.instance);
        LoginHolder form = (LoginHolder) ((LoginFragment) Pages.page()).binding;
        form.emailInput.setText("tester@mail.example");
        form.pwdInput.setText("tester1");
        form.loginButton.performClick();
        Screens.until(() -> UserCache.getInstance().isLoggedIn());
        UserInfoFragment.start(LibApplication.instance);
        UserInfoHolder info = (UserInfoHolder) ((UserInfoFragment) Pages.page()).binding;
        // The page's own profile has come: a profile asked for in the Twitter user's session may land
        // after the sign-out, and the sign-in only renames it.
        Screens.until(() -> "Tester".equals(info.nickName.descText.getText().toString())
                && UserManager2.getInstance().getUserId().equals(UserCache.getInstance().getUserInfo().userId));
        TaskExecutor.clearClickRecords();
        info.twitterField.nameText.performClick();
        Pages.page();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        NoticeDialog bound = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertEquals("This Twitter account is already bound to another user.", bound.binding.titleText.getText().toString());
        Screens.drawn("profile-twitter-already-bound", bound.getWindow().getDecorView(), bound.binding.titleText,
                bound.binding.singleButtonHolder.buttonView);
        assertEquals("Not bound", info.twitterField.descText.getText().toString());
    }
}
