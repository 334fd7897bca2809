package com.dalbera.plugin.lib.pay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.bean.UserInfoBean;

import app.analytics.SettingConfigHelper;
import app.aspect.TaskExecutor;
import app.home.Screens;
import app.pay.dialog.GooglePaySingleDialog;
import app.pay.dialog.PayCheckDialog;
import app.pay.feedback.GooglePayPresenter;
import app.ui.holder.DialogSingleHolder;
import app.ui.holder.GooglePayCheckHolder;
import app.user.Pages;
import net.pro.playmods.R;
import server.ApiServer;
import user.cache.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay rules: while the server has paying switched off, the pay button says why instead
 * of taking an order; the server's answer on an order decides: failed says so, paid unlocks VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        // The click filter keeps an earlier test's last tap on the same button (PayTest's pay button).
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        server.stop();
        UserCache.getInstance().setUserInfo(new UserInfoBean());
    }

    @Test
    public void theServerDecidesWhetherAndWhatWasPaid() throws Exception {
        JSONObject closed = JSONObject.parseObject(JSONObject.toJSONString(server.data("order/chargePoint")));
        closed.put("subscriptionFlag", false);
        closed.put("disabledMsg", "Paying is paused for an upgrade.");
        server.keep("order/chargePoint", closed);
        GooglePayFragment.startGooglePay(LibApplication.instance);
        GooglePayFragment pay = Pages.page();
        Screens.until(() -> "week".equals(pay.binding.sevenDayLayout.titleText.getText().toString()));
        pay.binding.payButton.performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof GooglePaySingleDialog);
        GooglePaySingleDialog paused = (GooglePaySingleDialog) ShadowDialog.getLatestDialog();
        assertEquals("Paying is paused for an upgrade.", ((DialogSingleHolder) paused.binding).noticeView.getText().toString());

        JSONObject answer = new JSONObject();
        server.route("order/payssion/pay_result", call -> answer);
        SettingConfigHelper.getInstance().setOrderNo("order-1");
        answer.put("state", -1);
        checkOrder(pay);
        String failed = LibApplication.instance.getString(R.string.playmods_200_text_pay_fail);
        Screens.until(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserCache.getInstance().isVip());

        answer.put("state", 1);
        JSONObject user = new JSONObject();
        user.put("vipFlag", true);
        user.put("subscriptionExpire", 4102444800000L);
        answer.put("userInfo", user);
        checkOrder(pay);
        Screens.until(() -> UserCache.getInstance().isVip());
        assertEquals(LibApplication.instance.getString(R.string.playmods_200_text_pay_suc), ShadowToast.getTextOfLatestToast());
    }

    /** The user says the order in the browser is paid. */
    private static void checkOrder(GooglePayFragment pay) throws InterruptedException {
        ((GooglePayPresenter) pay.presenter).showPaySelectDialog();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof PayCheckDialog && ShadowDialog.getLatestDialog().isShowing());
        TaskExecutor.clearClickRecords();
        ((GooglePayCheckHolder) ((PayCheckDialog) ShadowDialog.getLatestDialog()).binding).sureButton.performClick();
    }
}
