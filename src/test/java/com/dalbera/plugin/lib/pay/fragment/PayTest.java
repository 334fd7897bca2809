package com.dalbera.plugin.lib.pay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.lib.pay.dlg.DlgSelectPayWay;

import app.aspect.TaskExecutor;
import app.home.Screens;
import app.pay.fragment.PayFeedbackFragment;
import app.pay.fragment.PayHelpFragment;
import app.pay.popup.PopPayMoreMenu;
import app.pay.dialog.PayCheckDialog;
import app.ui.holder.GooglePayCheckHolder;
import app.ui.holder.PayWayDialogHolder;
import app.ui.holder.PayHelpBinding;
import app.ui.holder.PayMoreMenuHolder;
import app.user.Pages;
import app.util.PopupManager;
import server.ApiServer;
import user.cache.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The VIP page shows the server's plans; paying for one creates an order whose checkout page
 * opens in the browser, and asking after it finds it unpaid, so VIP stays locked. The page's "more"
 * menu offers billing records and help, and the help page links to the feedback form and the refund
 * policy.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        // The click filter keeps an earlier test's last tap on the same button for 500 ms.
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anOrderIsMadeButStaysUnpaid() throws Exception {
        GooglePayFragment.startGooglePay(LibApplication.instance);
        GooglePayFragment pay = Pages.page();
        Screens.until(() -> "week".equals(pay.binding.sevenDayLayout.titleText.getText().toString()));
        assertEquals("$ 4.99", pay.binding.monthDayLayout.priceText.getText().toString());
        Screens.drawn("pay", pay.activity.getWindow().getDecorView(), pay.binding.sevenDayLayout.titleText, pay.binding.monthDayLayout.priceText);
        // The status, and the texts under it, start below the see-through title bar.
        assertTrue(Screens.below(pay.binding.statusText, pay.actionBar));

        pay.binding.payButton.performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof DlgSelectPayWay);
        DlgSelectPayWay payWay = (DlgSelectPayWay) ShadowDialog.getLatestDialog();
        PayWayDialogHolder choice = (PayWayDialogHolder) payWay.binding;
        Screens.until(() -> choice.payList.getChildCount() == 2);
        Screens.drawn("pay-way", payWay.getWindow().getDecorView(), choice.sureButton, choice.closeButton);
        choice.sureButton.performClick();

        Screens.until(() -> server.data("orders") != null && ShadowDialog.getLatestDialog() instanceof PayCheckDialog);
        String orderNo = ((JSONArray) server.data("orders")).getJSONObject(0).getString("orderNo");
        Intent checkout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(checkout.getDataString().endsWith("orderNo=" + orderNo));

        Dialog check = ShadowDialog.getLatestDialog();
        ((GooglePayCheckHolder) ((PayCheckDialog) check).binding).sureButton.performClick();
        Screens.until(() -> "Payment cancelled.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserCache.getInstance().isVip());
    }

    @Test
    public void theMoreMenuLeadsToTheHelpPage() throws Exception {
        GooglePayFragment.startGooglePay(LibApplication.instance);
        GooglePayFragment pay = Pages.page();
        pay.onOptionsItemSelected(pay.actionBar.getMenu().findItem(com.dalbera.plugin.lib.pay.R.id.menu_payment_more));
        PayMoreMenuHolder more = ((PopPayMoreMenu) PopupManager.getInstance().findPopup(pay.activity, PopPayMoreMenu.class)).binding;
        assertEquals("Billing records", more.billingRecord.getText().toString());
        assertEquals("Payment help", more.help.getText().toString());

        more.help.performClick();
        PayHelpFragment help = Pages.page();
        PayHelpBinding links = help.binding;
        Screens.drawn("pay-help", links.root, links.fillProblemText, links.refundPolicyText);
        assertEquals("Payment problem", links.fillProblemText.getText().toString());
        assertEquals("Refund policy", links.refundPolicyText.getText().toString());

        links.fillProblemText.performClick();
        PayFeedbackFragment form = Pages.page();
        View addPicture = form.binding.questionImageContent.getChildAt(0);
        Screens.drawn("pay-feedback", form.activity.getWindow().getDecorView(), form.binding.feedbackInput, addPicture);
    }
}
