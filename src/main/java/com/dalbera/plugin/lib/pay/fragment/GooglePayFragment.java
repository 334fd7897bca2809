/*
 * Runs the subscription purchase page. The static start methods open it through ActivityLauncher
 * with optional type, game id or package name extras. initView fills the status line and wires the
 * pay button, and the presenter then calls back through the PayView methods to fill the plan rows,
 * show dialogs and update the expiry text. showChargePoint stores the config in payInfo and picks
 * the first plan into selectedPlan. Plan-row taps change selectedPlan, and doPayment reads both
 * fields when the pay button is tapped, after TaskExecutor's click advice and then StatisticAspect
 * have run. The login and sync dialogs end either in the presenter's onLoginVip or in
 * syncVipExpire, which refreshes the status text from the merged expiry.
 */
package com.dalbera.plugin.lib.pay.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.aspect.StatisticAspect;
import app.pay.fragment.GooglePayFragmentInvoker;
import java.lang.annotation.Annotation;
import app.dialog2.NoticeDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.vip.SyncVIPExpireBean;
import com.dalbera.plugin.lib.pay.R;
import com.dalbera.plugin.lib.pay.bean.FeedbackOptionsBean;
import com.dalbera.plugin.lib.pay.dlg.DlgSelectPayWay;

import app.dialog2.BaseAlertDialog;
import app.dialog2.SyncVipDialog;
import app.activity.launch.ActivityLauncher;
import app.callback4.ItemClickListener;
import callback.CallbackDispatcher;
import request.ApiRequest;
import app.device.sync.DeviceMergeRequest;
import app.ui.page.BasePresenter;
import app.analytics.SettingConfigHelper;
import app.ui.linktouch.LinkTouchMovement;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.BrowserLauncher;
import app.util.DialogManager;
import app.util.Dimens;
import app.util.DisplayHelper;
import app.ui.helper.HandlerUtils;
import app.util.Logger2;
import app.util.PopupManager;
import app.util.TimeFormatter;
import app.util.ToastUtils;
import app.util.ViewUtils;
import app.pay.bean.CountryConfig;
import app.pay.bean.ProductInfo;
import app.pay.bean.PurchaseConfig;
import app.pay.dialog.GooglePaySingleDialog;
import app.pay.dialog.CountdownDialog;
import app.pay.dialog.PayFeedbackDialog;
import app.pay.fragment.PayFeedbackFragment;
import app.pay.popup.PopPayMoreMenu;
import app.pay.feedback.GooglePayPresenter;
import app.pay.text.LinkSpan;
import app.pay.view.PayView;
import user.cache.UserCache;

import app.ui.holder.GooglePayBinding;
import app.ui.holder.GooglePayItemHolder;

import java.util.List;

/**
 * The two private fields start null and are set only by showChargePoint, setSelectedPlan and the
 * plan rows, so doPayment does nothing until a plan exists.
 */
public class GooglePayFragment extends BaseRefreshBindingFragment<GooglePayPresenter, GooglePayBinding> implements PayView {

    /**
     * Values callers pass as the "type" extra of the start methods below.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_VIP = 1;
    public static final int TYPE_GAME = 2;
    public static final int TYPE_PACKAGE = 3;
    public static final int TYPE_RETRY = 4;
    public static final int TYPE_UPGRADE = 5;
    public static final int TYPE_RENEW = 6;
    public static final int TYPE_FEEDBACK = 7;
    public static final int TYPE_UNLOCK = 8;

    // 选中的支付方案
    private ProductInfo selectedPlan;
    // 支付信息
    private PurchaseConfig payInfo;

    /**
     * Static accessor so code outside the fragment can reach the presenter inherited from the base
     * fragment.
     */
    public static BasePresenter getPresenter(GooglePayFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Used by PlanSelectClickListener to change the plan that doPayment will buy; it returns the
     * plan passed in.
     */
    public static ProductInfo setSelectedPlan(GooglePayFragment fragment, ProductInfo plan) {
        fragment.selectedPlan = plan;
        return plan;
    }

    /**
     * Lets UnlockClickListener open the login tips dialog, which is private to the fragment.
     */
    public static void triggerLoginTips(GooglePayFragment fragment) {
        fragment.showLoginTipsDialog();
    }

    /**
     * Opens the page with no type or item extra; every start method sets title_linear to false.
     */
    public static void startGooglePay(Context context) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        ActivityLauncher.startWithIntent(context, GooglePayFragment.class, intent);
    }

    /**
     * Adds the page type, one of the TYPE_ constants above.
     */
    public static void startGooglePayWithType(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        intent.putExtra("type", type);
        ActivityLauncher.startWithIntent(context, GooglePayFragment.class, intent);
    }

    /**
     * Adds the game id next to the type; showPayResult later hands the presenter's gameId to the
     * pay-way dialog.
     */
    public static void startGooglePayForGame(Context context, int type, String gameId) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        intent.putExtra("type", type);
        intent.putExtra("game_id", gameId);
        ActivityLauncher.startWithIntent(context, GooglePayFragment.class, intent);
    }

    /**
     * Adds the package name next to the type; showPayResult later hands the presenter's
     * packageName to the pay-way dialog.
     */
    public static void startGooglePayForPackage(Context context, int type, String packageName) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        intent.putExtra("type", type);
        intent.putExtra("package_name", packageName);
        ActivityLauncher.startWithIntent(context, GooglePayFragment.class, intent);
    }

    @Override
    public boolean isStateViewReady() {
        return true;
    }

    @Override
    public boolean isPermissionRequired() {
        return false;
    }

    @Override
    public String getPageName() {
        return "GooglePayFragment";
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);
        // The toolbar is made transparent with a white back icon so the page background shows
        // through it.
        actionBar.setBackgroundColor(Color.TRANSPARENT);
        actionBar.setNavigationIcon(R.drawable.icon_toolbar_back_white2);
        long installTime = LibApplication.instance.getInstallTime();
        long versionCode = LibApplication.instance.getVersionCode();
        // updateCountdown takes isVip, vipEndDate and activeDate in that order, so here the
        // first-launch flag fills isVip, the install time the end date and the version code the
        // active date.
        updateCountdown(LibApplication.instance.isFirstLaunch(), installTime, versionCode);
        // Taps go through TaskExecutor's click advice before reaching onPayBtnClick.
        binding.payButton.setOnClickListener(new PayButtonClickListener(this));
        // Logs the source type and the device identifiers under the tag wxx.
        Logger2.infoChunked("wxx", "jumpType=" + presenter.sourceType);
        Logger2.infoChunked("wxx", "androidId=" + SettingConfigHelper.getInstance().getAndroidId());
        Logger2.infoChunked("wxx", "gaid=" + LibApplication.instance.getAdvertisingId());
        Logger2.infoChunked("wxx", "deviceId=" + LibApplication.instance.getAndroidId());
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_question;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_payment_more) {
            View view = item.getActionView();
            // An open PopPayMoreMenu for this activity is reused if PopupManager has one;
            // otherwise a new one is made.
            PopPayMoreMenu pop = (PopPayMoreMenu) PopupManager.getInstance().findPopup(activity, PopPayMoreMenu.class);
            if (pop == null) {
                pop = new PopPayMoreMenu();
            }
            Rect rect = new Rect();
            // The icon's on-screen bottom, less 50 px, becomes the y offset; for example, a bottom
            // edge at 200 gives an offset of 150.
            view.getGlobalVisibleRect(rect);
            pop.setAnchorView(view);
            pop.setAsDropDown(false);
            pop.setGravity(Gravity.TOP | Gravity.END);
            pop.setXOffset(DisplayHelper.getInstance().dpToPx(10.0F));
            pop.setYOffset(rect.bottom - 50);
            pop.setDimActivity(activity, true);
            pop.inflateContent(activity);
            PopupManager.getInstance().addPopup(activity, pop);
        } else if (item.getItemId() == R.id.menu_payment_feedback) {
            PayFeedbackFragment.start(activity);
        }
        // Returns true for every item, including ones matched by neither branch, so the selection
        // counts as handled.
        return true;
    }

    /**
     * The pay button's action; the statistic aspect records the tap and runs the body, doPayment,
     * through GooglePayFragmentInvoker.
     */
    @StatisticMethod(eventKey = "Subscription", eventId = "Subscription", eventValue = "点击付费")
    void onPayBtnClick() throws Throwable {
        // Builds the runtime join point from the static part made in the static block; the
        // fragment is both this and the target.
        JoinPoint joinPoint = Factory.makeJP(payJoinPoint, this, this);
        // State is {fragment, join point}, the order GooglePayFragmentInvoker reads.
        ProceedingJoinPoint proceeding = new GooglePayFragmentInvoker(new Object[] {this, joinPoint}).linkClosureAndJoinPoint(69648);
        // The annotation is found by reflection on the first tap only and then cached in
        // payStatistic, so later taps skip getDeclaredMethod.
        Annotation annotation = payStatistic;
        if (annotation == null) {
            annotation = GooglePayFragment.class.getDeclaredMethod("onPayBtnClick").getAnnotation(StatisticMethod.class);
            payStatistic = annotation;
        }
        StatisticAspect.aspectOf().aroundStatistic(proceeding, (StatisticMethod) annotation);
    }

    /** The body of onPayBtnClick: pays for the selected plan, or shows why paying is off. */
    public static final void doPayment(GooglePayFragment fragment, JoinPoint joinPoint) {
        // With no plan a tap does nothing; that holds until showChargePoint gets a non-empty goods
        // list or a plan row is tapped.
        if (fragment.selectedPlan == null) {
            return;
        }
        // A missing config or a set subscriptionFlag both open the presenter's pay dialog for the
        // plan id; only a config with the flag cleared shows its disabledMsg instead.
        if (fragment.payInfo == null || fragment.payInfo.subscriptionFlag) {
            fragment.presenter.showPayWebDialog(fragment.selectedPlan.id);
        } else {
            fragment.showPayment(fragment.payInfo.disabledMsg);
        }
    }

    /**
     * Static part of the join point, built once in the static block below.
     */
    private static JoinPoint.StaticPart payJoinPoint;
    /**
     * Cached StatisticMethod annotation, which stays null until the first tap.
     */
    private static Annotation payStatistic;

    static {
        // The factory records the file name, method signature and a source position, which make up
        // the JoinPoint the aspect receives.
        Factory factory = new Factory("GooglePayFragment.java", GooglePayFragment.class);
        payJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "onPayBtnClick", "com.dalbera.plugin.lib.pay.fragment.GooglePayFragment", "", "", "", "void"), 214);
    }

    /**
     * Confirming the dialog marks the login as coming from it and starts login; once login calls
     * back, the VIP check waits one second on the fragment's handler.
     */
    private void showLoginTipsDialog() {
        CountdownDialog dialog = new CountdownDialog(activity);
        dialog.setConfirmCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog alertDialog) {
                SettingConfigHelper.getInstance().setFromLoginTipsDialog(true);
                Runnable onLogin = new Runnable() {
                    @Override
                    public void run() {
                        Logger2.debugWithTag("wxx", "isVIP=" + LibApplication.instance.isFirstLaunch()
                                + ", subscriptionExpire=" + LibApplication.instance.getInstallTime());
                        // Re-check the VIP state a moment after login before syncing
                        HandlerUtils.postDelayed(handler, new Runnable() {
                            @Override
                            public void run() {
                                Logger2.debugWithTag("wxx", "delay get isVIP=" + LibApplication.instance.isFirstLaunch()
                                        + ", subscriptionExpire=" + LibApplication.instance.getInstallTime());
                                // The presenter path needs both a true first-launch flag and a
                                // positive install time; if either fails, the device expiry is
                                // merged through syncVipExpire.
                                if (LibApplication.instance.isFirstLaunch() && LibApplication.instance.getInstallTime() > 0L) {
                                    presenter.onLoginVip();
                                } else {
                                    syncVipExpire();
                                }
                            }
                        }, 1000L);
                    }
                };
                LibApplication.instance.startLoginWithCallback(activity, onLogin);
            }
        });
        DialogManager.getInstance().addDialog(activity, dialog);
    }

    @Override
    public void showPayment(String msg) {
        // A one-button notice with the given text; doPayment passes payInfo.disabledMsg here.
        GooglePaySingleDialog dialog = new GooglePaySingleDialog(activity)
            .setIconRes(R.drawable.icon_google_pay_system_is_upgrade)
            .setMessage(msg)
            .setButtonTextRes(R.string.playmods_text_ok);
        DialogManager.getInstance().addDialogWithContext(dialog);
    }

    @Override
    public void showLoading() {
        // Closes every dialog of this activity; hideLoading does the same.
        DialogManager.getInstance().dismissAll(activity);
    }

    @Override
    public void hideLoading() {
        DialogManager.getInstance().dismissAll(activity);
    }

    @Override
    public void finishView() {
        // Ends the page through the base class's onDismiss2.
        onDismiss2();
    }

    @Override
    public void showRefundPolicy() {
        // Shows the unlocked-premium dialog; its button goes to UnlockClickListener, which opens
        // the login tips only for a logged-out user.
        GooglePaySingleDialog dialog = new GooglePaySingleDialog(activity)
            .setIconRes(R.drawable.icon_google_pay_unlock_premium)
            .setMessageRes(R.string.playmods_200_text_unlocked_premium)
            .setButtonTextRes(R.string.playmods_200_text_unlocked_premium_btn)
            .setClickListener(new UnlockClickListener(this));
        DialogManager.getInstance().addDialogWithContext(dialog);
    }

    @Override
    public void updateCountdown(boolean isVip, long vipEndDate, long activeDate) {
        // 显示用户已开通情况
        if (isVip && (vipEndDate > 0 || activeDate > 0)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(activity.getString(R.string.playmods_200_text_expire_date));
            builder.append(" ");
            // The date depends on login state, not on which date is positive: a logged-in user
            // sees vipEndDate and a logged-out user sees activeDate.
            Long time = UserCache.getInstance().isLoggedIn() ? vipEndDate : activeDate;
            builder.append(TimeFormatter.formatDate(time));
            binding.statusText.setText(builder);
            binding.payButton.setText(R.string.playmods_200_text_renew);
        } else {
            binding.statusText.setText(R.string.playmods_200_text_benefits_available);
            binding.payButton.setText(R.string.playmods_200_text_pay);
        }
    }

    @Override
    public void showCancel() {
        // Reports that the order could not be created, then closes this activity's dialogs.
        ToastUtils.getInstance().showLongToastRes(R.string.playmods_200_text_order_create_fail);
        DialogManager.getInstance().dismissAll(activity);
    }

    @Override
    public void showPayCode(String url) {
        // Asks the user to install a pay app; confirming opens the given url through
        // BrowserLauncher.
        new NoticeDialog.Builder(activity)
            .setMessageRes(R.string.playmods_200_text_need_install_pay_app)
            .setConfirmListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, final BaseAlertDialog dialog) {
                    BrowserLauncher.getInstance().openUrl(url);
                }
            })
            .build();
    }

    @Override
    public void showPayResult(CountryConfig config) {
        // 提供选择支付方式的对话框
        DlgSelectPayWay dlg = new DlgSelectPayWay(activity, config, selectedPlan, presenter.getPaySource(), ((GooglePayPresenter) presenter).gameId, ((GooglePayPresenter) presenter).packageName);
        dlg.setListener(new DlgSelectPayWay.PayResultListener() {
            @Override
            public void onPaid() {
                ((GooglePayPresenter) presenter).showPaySelectDialog();
            }
        });
        DialogManager.getInstance().addDialog(activity, dlg);
    }

    @Override
    public void showDialog(String title, String content) {

    }

    @Override
    public void showSuccess() {
        // Closes this activity's dialogs.
        DialogManager.getInstance().dismissAll(activity);
    }

    @Override
    public void setTimeLeft(long timeLeft) {
        // Shows the remaining time; confirming merges the device's VIP time through syncVipExpire.
        SyncVipDialog dlg = new SyncVipDialog(activity, timeLeft);
        dlg.setConfirmCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View view, final BaseAlertDialog dialog) {
                syncVipExpire();
            }
        });
        DialogManager.getInstance().addDialog(activity, dlg);
    }

    @Override
    public void showFeedbackOptions(List<FeedbackOptionsBean> items) {
        PayFeedbackDialog dialog = new PayFeedbackDialog(activity, items);
        dialog.setListener(new PayFeedbackDialog.FeedbackListener() {
            @Override
            public void onFeedbackSubmit(int type, String content) {
                // The chosen option type and the typed text go straight to the presenter.
                presenter.submitFeedback(type, content);
            }
        });
        DialogManager.getInstance().addDialog(activity, dialog);
    }

    @Override
    public void showChargePoint(PurchaseConfig purchaseConfig) {
        // Kept for doPayment, which reads subscriptionFlag and disabledMsg from it.
        payInfo = purchaseConfig;
        // goodList must be non-null; an empty list leaves selectedPlan unchanged and hides all
        // three rows.
        final int size = purchaseConfig.goodList.size();
        GooglePayItemHolder[] planHolders = new GooglePayItemHolder[]{
            binding.sevenDayLayout,
            binding.monthDayLayout,
            binding.yearLayout
        };
        // Only three row holders exist, so longer lists are cut; size 5 fills rows 0 to 2, while
        // size 2 fills rows 0 and 1 and hides row 2.
        int minSize = Math.min(size, 3);
        // 填充选项数据
        for (int i = 0; i < minSize; i++) {
            final ProductInfo info = purchaseConfig.goodList.get(i);
            // A row gets the selected look here only while no plan is chosen, so a later call with
            // a plan already set marks no row.
            if (selectedPlan == null) {
                selectedPlan = info;
                planHolders[i].rootView.setSelected(true);
            }
            // 设置选项点击事件
            planHolders[i].rootView.setOnClickListener(new PlanSelectClickListener(this, info, planHolders));
            // 设置内容
            planHolders[i].titleText.setText(info.name);
            // Defaults to a dollar sign and unitPrice; a non-null item replaces both with its own
            // currency symbol and price.
            String symbol = "$ ";
            String price = info.unitPrice;
            if (info.item != null) {
                symbol = info.item.currencySymbol + " ";
                price = info.item.unitPrice;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The symbol is drawn at 12 dp in fake bold; because updateDrawState is overridden
            // without calling super, the span's transparent color is never applied.
            ViewUtils.appendSpan(builder, new ForegroundColorSpan(Color.TRANSPARENT) {
                @Override
                public void updateDrawState(@NonNull TextPaint tp) {
                    tp.setTextSize(Dimens.dp12);
                    tp.setFakeBoldText(true);
                }
            }, symbol);
            builder.append(price);
            planHolders[i].priceText.setText(builder);
            // An empty or null save hides the badge; otherwise it shows the localized save label,
            // a space, then the save text.
            if (TextUtils.isEmpty(info.save)) {
                planHolders[i].saveInfoText.setVisibility(View.GONE);
            } else {
                planHolders[i].saveInfoText.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder2 = new SpannableStringBuilder();
                builder2.append(activity.getString(R.string.playmods_200_google_pay_save));
                builder2.append(" ");
                builder2.append(info.save);
                planHolders[i].saveInfoText.setText(builder2);
            }
        }
        // 如果选项数量不足，设置剩余选项的状态
        for (int i = minSize; i < 3; i++) {
            // INVISIBLE keeps the unused rows' space in the layout, and the rows are made
            // unclickable as well.
            planHolders[i].rootView.setVisibility(View.INVISIBLE);
            planHolders[i].rootView.setClickable(false);
        }
        // 设置界面文案、富文本
        String notice = purchaseConfig.notice
            .replace("<p>", "")
            .replace("</p>", "<br/>");
        // Paragraph tags are stripped and each closing tag becomes a line break before links are
        // built; for example, <p>A</p><p>B</p> becomes A<br/>B<br/> and then gets one more <br/>.
        // notice must be non-null.
        CharSequence notice2 = LinkSpan.buildHtmlLinks(notice + "<br/>", false);
        binding.noticeText.setText(notice2);
        // LinkTouchMovement lets the link spans in the notice react to taps.
        binding.noticeText.setMovementMethod(LinkTouchMovement.getInstance());
        onClear();
        binding.spaceToolDesc.setText(purchaseConfig.spaceToolMemberMsg);
    }

    /**
     * Merges the device's VIP time into the account. On success with a positive expiry it toasts
     * the date, closes the dialogs and shows the page as VIP.
     */
    public void syncVipExpire() {
        // onFailure reports a sync failure, and onSuccess reads the merged expiry.
        ApiRequest<SyncVIPExpireBean> request = new DeviceMergeRequest();
        request.withCallback(new CallbackDispatcher<SyncVIPExpireBean>() {
            @Override
            public void onFailure(EntityResponseBean<SyncVIPExpireBean> response) {
                Logger2.errorWithTag("wxx", "同步VIP时长失败");
                ToastUtils.getInstance().showLongToast(LibApplication.instance.getString(R.string.playmods_260_txt_sync_vip_fail));
            }

            @Override
            public void onSuccess(EntityResponseBean<SyncVIPExpireBean> response) {
                // response.data must be non-null here; an expiry of zero or less is only logged.
                long expire = response.data.subscriptionExpire;
                Logger2.debugWithTag("wxx", "合并后的账号VIP时长：" + expire);
                if (expire > 0) {
                    String str = LibApplication.instance.getString(R.string.playmods_260_toast_sync_vip_expire, TimeFormatter.formatDate(expire));
                    Logger2.debugWithTag("wxx", "合并后的到期时间：" + TimeFormatter.formatDate(expire));
                    ToastUtils.getInstance().showLongToast(str);
                    DialogManager.getInstance().dismissAll(activity);
                    // activeDate 0 still passes updateCountdown's check, because expire is
                    // positive and isVip is true.
                    updateCountdown(true, expire, 0L);
                }
            }
        });
        // The callback is attached before execute, so the result has a handler whenever it
        // arrives.
        request.execute();
    }
}
