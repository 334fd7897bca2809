package fragment.bespeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.bean.UserLoginBean;

import app.activity.launch.ActivityLauncher;
import app.aspect.TaskExecutor;
import app.home.Screens;
import app.login.UserManager2;
import app.ui.holder.TorsanorFragmentHolder;
import net.pro.playmods.R;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user pre-registers a game from the pre-registration list, finds it in their
 * records and deletes the record.
 */
@RunWith(RobolectricTestRunner.class)
public class PreRegistrationTest {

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
    public void aRegisteredGameIsRecordedAndItsRecordDeleted() throws Exception {
        UserLoginBean login = new UserLoginBean();
        login.userId = "10001";
        login.userToken = "token-10001";
        UserManager2.getInstance().saveUserLogin(login);

        AdBean jump = new AdBean();
        jump.type = "torsanor";
        AdBean.checkAndGoto(LibApplication.instance, jump);
        BaseActivity listHost = open(TorsanorFragment.class);
        TorsanorFragment page = (TorsanorFragment) listHost.fragment;
        TorsanorListFragment soonest = page.presenter.getAt(0);
        Screens.until(() -> row(soonest.recyclerView, "Moon Colony") != null);

        clickText(row(soonest.recyclerView, "Moon Colony"), "Pre-register");
        Screens.until(() -> Screens.shows(row(soonest.recyclerView, "Moon Colony"), "Pre-registered"));
        Screens.drawn("preregistration", listHost.getWindow().getDecorView(), Screens.find(soonest.recyclerView, "Moon Colony"),
                Screens.find(soonest.recyclerView, "Pre-registered"), listHost.findViewById(R.id.fragment_torsanor_bg));
        Screens.drawn("preregistration", listHost.getWindow().getDecorView(), Screens.pictures(soonest.recyclerView));
        Screens.notStretched("preregistration", row(soonest.recyclerView, "Moon Colony").findViewById(R.id.fragment_torsanor_list_item_icon));
        Screens.until(() -> !records().isEmpty());
        assertEquals(2, ((JSONObject) server.data("game/torsanorList")).getJSONArray("list").getJSONObject(0).getIntValue("myStatus"));

        TorsanorFragmentHolder bar = (TorsanorFragmentHolder) page.binding;
        bar.toolbar.getMenu().findItem(R.id.menu_torsanor_my_record).getActionView().performClick();
        BaseActivity recordsHost = open(TorsanorRecordsFragment.class);
        TorsanorRecordsFragment records = (TorsanorRecordsFragment) recordsHost.fragment;
        Screens.until(() -> row(records.recyclerView, "Moon Colony") != null);

        View more = row(records.recyclerView, "Moon Colony").findViewById(R.id.fragment_torsanor_records_item_more);
        Screens.drawn("preregistration-records", recordsHost.getWindow().getDecorView(), Screens.pictures(recordsHost.getWindow().getDecorView()));
        Screens.notStretched("preregistration-records", row(records.recyclerView, "Moon Colony").findViewById(R.id.fragment_torsanor_records_item_icon));
        more.performClick();
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        options.getContentView().findViewById(R.id.popup_torsanor_records_options_del_btn).performClick();
        Screens.until(() -> records().isEmpty());
        assertTrue(records.getItems().isEmpty());
    }

    private JSONArray records() {
        return ((JSONObject) server.data("game/myTorsanorList")).getJSONArray("list");
    }

    /**
     * The list row that shows the game's name, or null.
     */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.shows(list.getChildAt(i), name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static BaseActivity open(Class<?> page) {
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), opened.getStringExtra(ActivityLauncher.F_CLASS));
        return Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
    }
}
