package app.user.info;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.aspect.TaskExecutor;
import app.dialog3.BirthdayDialog;
import app.dialog3.GenderSelectDialog;
import app.home.Screens;
import app.login.UserManager2;
import app.ui.holder.BirthdayDialogHolder;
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
 * J40: a signed-in user's profile page shows the server's profile; the gender, birthday and country
 * chosen in their pickers and a new nickname saved on the edit page reach the server and the profile
 * page, each change keeping the others.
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
    }
}
