/*
 * Dialog shown at the bottom of the screen where the user picks a country and a payment channel
 * for one product and then places an order. onViewReady binds the price and description, shows the
 * current country and loads its channel list; choosing another country in the popup reloads the
 * list, and populatePayWays rebuilds one radio row per channel. selectedPayIndex and radioButtons
 * are shared with the row listeners, which uncheck every other row on a pick. On confirm,
 * checkPendingOrder looks at the last stored order number first and either shows a repay tip or
 * lets createOrder run, whose success opens the returned URL, stores the new order number and
 * notifies the listener.
 */
package com.dalbera.plugin.lib.pay.dlg;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.lib.pay.R;
import com.dalbera.plugin.lib.pay.bean.StripeOrderResultBean;

import app.dialog2.BaseAlertDialog;
import app.callback4.ItemClickListener;
import callback.CallbackDispatcher;
import app.analytics.SettingConfigHelper;
import app.util.BrowserLauncher;
import app.util.DialogManager;
import app.util.Dimens;
import app.util.DisplayHelper;
import app.util.ImageLoader;
import app.util.Logger2;
import app.util.PopupManager;
import app.util.ToastUtils;
import app.util.ViewUtils;
import app.ui.linktouch.LinkTouchSpan;
import app.pay.bean.CountryConfig;
import app.pay.bean.PayChannelList;
import app.pay.bean.PayOrderNotify;
import app.pay.bean.ProductInfo;
import app.pay.dialog.RepayTipDialog;
import app.pay.fragment.PayFeedbackFragment;
import app.pay.popup.PopSelectPayWay;
import app.pay.request.PayssionCreateRequest;
import app.pay.request.PayssionResultRequest;
import app.pay.request.PaymentTypeListRequest;

import app.ui.holder.PayWayDialogHolder;
import app.ui.holder.RepayDialogBinding;
import app.ui.holder.SelectPayWayHolder;

import java.util.ArrayList;
import java.util.List;

public class DlgSelectPayWay extends BaseAlertDialog<PayWayDialogHolder> {

    /**
     * Compared with the device IDs in CreateOrderRunnable to choose how createOrder is started.
     */
    public static final String ZERO_UUID = "00000000-0000-0000-0000-000000000000";
    /**
     * 10 × 60 × 1000 = 600000 ms, ten minutes: how long a stored order still counts as pending in
     * checkPendingOrder.
     */
    public static final long ORDER_TIMEOUT_MILLIS = 10 * 60 * 1000L;

    /**
     * Index into payInfo.countryList of the country last picked in the popup; handed back to the
     * popup as its selected entry.
     */
    private int dialogSelectedIndex = 0;

    /**
     * Index into payWays of the chosen channel, read by createOrder; package-private so
     * PayWayItemClickListener can set it.
     */
    int selectedPayIndex = 0;
    /**
     * Kept in the same order and size as payWays by populatePayWays, so one index means the same
     * channel in both.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    private List<PayChannelList.PayChannel> payWays = new ArrayList<>();

    private CountryConfig payInfo;
    private ProductInfo orderInfo;
    private String sdkType;
    private String payChannel;
    private String extraInfo;

    private PayResultListener listener;

    /**
     * paySource becomes the default sdkType, and gameId is kept as payChannel and later sent as
     * the order's game ID.
     */
    public DlgSelectPayWay(Context context,
                           CountryConfig countryConfig,
                           ProductInfo productInfo,
                           String paySource,
                           String gameId,
                           String userId) {
        super(context);
        payInfo = countryConfig;
        orderInfo = productInfo;
        sdkType = paySource;
        payChannel = gameId;
        extraInfo = userId;
    }

    /**
     * Runs callback straight away when no order number is stored. Otherwise it asks for that
     * order's status: a paid order (state 1) whose payTime is under ORDER_TIMEOUT_MILLIS old, or
     * another one whose createTime is, makes startPayment show the repay tip with that state
     * instead; an older order, or a failed query, runs callback. Example: createTime four minutes
     * ago gives 240000 < 600000, so startPayment(0, callback).
     */
    void checkPendingOrder(final Runnable callback) {
        String existing = SettingConfigHelper.getInstance().getOrderNo();
        if (TextUtils.isEmpty(existing)) {
            callback.run();
            return;
        }

        PayssionResultRequest resultRequest = new PayssionResultRequest();
        resultRequest.setOrderNo(existing);
        // In this callback the order data arrives through onSuccess, and onFailure just proceeds.
        resultRequest.withCallback(new CallbackDispatcher<StripeOrderResultBean>() {
            @Override
            public void onFailure(EntityResponseBean<StripeOrderResultBean> bean) {
                // Order status unavailable; proceed normally
                callback.run();
            }

            @Override
            public void onSuccess(EntityResponseBean<StripeOrderResultBean> bean) {
                if (bean.data.state == 1) {
                    if (System.currentTimeMillis() - bean.data.payTime < ORDER_TIMEOUT_MILLIS) {
                        DlgSelectPayWay.this.startPayment(1, callback);
                    } else {
                        // Timed out; proceed normally
                        callback.run();
                    }
                } else if (System.currentTimeMillis() - bean.data.createTime < ORDER_TIMEOUT_MILLIS) {
                    DlgSelectPayWay.this.startPayment(0, callback);
                } else {
                    // Timed out; proceed normally
                    callback.run();
                }
            }

            @Override
            public void onFinish(EntityResponseBean<StripeOrderResultBean> bean) {
            }
        });
        resultRequest.execute();
    }

    /**
     * Needs payWays to hold an entry at selectedPayIndex; with no channels loaded, get throws. The
     * request carries the product ID, device IDs, push token, a quantity of 1 and the chosen
     * channel's platformId.
     */
    void createOrder() {
        PayssionCreateRequest request = new PayssionCreateRequest();
        request.setId(orderInfo.id);
        request.setAndroidId(LibApplication.instance.getAndroidId());
        request.setGaid(LibApplication.instance.getAdvertisingId());
        request.setGoogleToken(LibApplication.instance.getPushToken());
        request.setNumber(1);
        request.setPmId(payWays.get(selectedPayIndex).platformId);

        // A non-empty cachedUserId of modSDK or contentSDK overwrites the sdkType field itself, so
        // later orders from this dialog keep that pay source; any other non-empty value leaves
        // sdkType as it was but still sets the real package name from cachedToken.
        if (!TextUtils.isEmpty(LibApplication.instance.cachedUserId)) {
            Logger2.debugWithTag("payDebug", "createOrder: sdkType=" + LibApplication.instance.cachedUserId);
            if (TextUtils.equals(LibApplication.instance.cachedUserId, "modSDK")) {
                sdkType = "modSDK";
            } else if (TextUtils.equals(LibApplication.instance.cachedUserId, "contentSDK")) {
                sdkType = "contentSDK";
            }
            request.setRealPackageName(LibApplication.instance.cachedToken);
        }
        request.setPaySource(sdkType);

        // The game ID is left unset when payChannel is null or empty.
        if (!TextUtils.isEmpty(payChannel)) {
            request.setGameId(payChannel);
        }

        request.withCallback(new CallbackDispatcher<PayOrderNotify>() {
            @Override
            public void onFailure(EntityResponseBean<PayOrderNotify> bean) {
                ToastUtils.getInstance().showShortToastRes(R.string.playmods_260_txt_payment_exception);
            }

            // Order details come back through onSuccess. The order number is kept so
            // checkPendingOrder can find it on the next confirm.
            @Override
            public void onSuccess(EntityResponseBean<PayOrderNotify> bean) {
                BrowserLauncher.getInstance().openUrl(bean.data.callbackUrl);
                SettingConfigHelper.getInstance().setOrderNo(bean.data.orderNo);
                DlgSelectPayWay.this.dismiss();
                if (DlgSelectPayWay.this.listener != null) {
                    DlgSelectPayWay.this.listener.onPaid();
                }
            }
        });
        request.execute();
    }

    /**
     * The result only goes through onSuccess and replaces the whole channel list. A slow reply for
     * an earlier country can therefore overwrite a newer one.
     */
    private void loadPayWays(String countryCode) {
        PaymentTypeListRequest request = new PaymentTypeListRequest();
        request.setCountry(countryCode);
        request.withCallback(new CallbackDispatcher<PayChannelList>() {
            @Override
            public void onSuccess(EntityResponseBean<PayChannelList> bean) {
                DlgSelectPayWay.this.populatePayWays(bean.data.country);
            }
        });
        request.execute();
    }

    /**
     * Unchecks every radio button except keepIndex; an index outside the list unchecks them all.
     * The change events this raises carry isChecked false, which the row listener ignores, so the
     * call does not recurse.
     */
    void uncheckOthers(int keepIndex) {
        for (int i = 0; i < DlgSelectPayWay.this.radioButtons.size(); i++) {
            if (i != keepIndex) {
                DlgSelectPayWay.this.radioButtons.get(i).setChecked(false);
            }
        }
    }

    /**
     * With an item, the prefix is its currency code and the price its unitPrice; without one, a
     * dollar sign and the product's own unitPrice. Example: code EUR and price 4.99 show EUR 4.99.
     */
    private void bindPriceText() {
        String prefix;
        String amount;
        if (this.orderInfo.item != null) {
            prefix = this.orderInfo.item.currencyCode + " ";
            amount = this.orderInfo.item.unitPrice;
        } else {
            prefix = "$ ";
            amount = this.orderInfo.unitPrice;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // updateDrawState is overridden without calling super, so the color 0 is never applied;
        // the span only makes the prefix 16dp and bold.
        ViewUtils.appendSpan(builder, new ForegroundColorSpan(0) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setTextSize(Dimens.dp16);
                ds.setFakeBoldText(true);
            }
        }, prefix);
        builder.append(amount);
        ((PayWayDialogHolder) this.binding).amount.setText(builder);
    }

    /**
     * Gray description followed by an underlined blue link; tapping the link opens the feedback
     * screen and closes this dialog. The LinkMovementMethod set at the end is what lets the span
     * receive taps.
     */
    private void bindDescription() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ViewUtils.appendColoredText(builder,
                LibApplication.instance.getString(R.string.playmods_260_txt_select_pay_desc),
                R.color.color_text_gray);
        ViewUtils.appendSpan(builder, new LinkTouchSpan() {
            @Override
            public void onClick(View widget) {
                PayFeedbackFragment.start(context);
                DlgSelectPayWay.this.dismiss();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LibApplication.instance.getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(true);
            }
        }, LibApplication.instance.getString(R.string.playmods_260_txt_select_pay_to_feedback));
        ((PayWayDialogHolder) this.binding).desc.setText(builder);
        ((PayWayDialogHolder) this.binding).desc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Rebuilds the rows from scratch: views, radioButtons and payWays are cleared first so indexes
     * start at 0 and match the new list. An empty list leaves no rows and no channels, and
     * createOrder then has nothing to pick.
     */
    private void populatePayWays(List<PayChannelList.PayChannel> channels) {
        ((PayWayDialogHolder) this.binding).payList.removeAllViews();
        this.radioButtons.clear();
        this.payWays.clear();
        this.payWays.addAll(channels);
        // The first entry is checked below, so the selection starts over
        this.selectedPayIndex = 0;

        for (int i = 0; i < channels.size(); i++) {
            final SelectPayWayHolder payHolder = new SelectPayWayHolder();
            payHolder.inflate(getLayoutInflater());
            payHolder.nameText.setText(channels.get(i).payType);

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Every row gets a 10dp top
            // margin; only the last also gets a 10dp bottom margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.topMargin = DisplayHelper.getInstance().dpToPx(10.0F);
            if (i == channels.size() - 1) {
                params.bottomMargin = DisplayHelper.getInstance().dpToPx(10.0F);
            }

            new ImageLoader.ImageRequestBuilder()
                    .context(this.context)
                    .model(channels.get(i).icon)
                    .imageView(payHolder.iconView)
                    .load();

            // The first row is checked before its change listener is attached, so no event fires;
            // selectedPayIndex was already reset to 0 above.
            if (i == 0) {
                payHolder.checkButton.setChecked(true);
            } else {
                payHolder.checkButton.setChecked(false);
            }

            // Tapping anywhere on the row selects it through PayWayItemClickListener with its
            // position i.
            payHolder.rootView.setOnClickListener(new PayWayItemClickListener(this, payHolder, i));

            final int index = i;
            payHolder.checkButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        DlgSelectPayWay.this.selectedPayIndex = index;
                        DlgSelectPayWay.this.uncheckOthers(DlgSelectPayWay.this.selectedPayIndex);
                    }
                }
            });

            // The radio button's own click listener does nothing; checking the button still raises
            // onCheckedChanged above.
            payHolder.checkButton.setOnClickListener(new ItemNoOpClickListener(this));

            DlgSelectPayWay.this.radioButtons.add(payHolder.checkButton);
            ((PayWayDialogHolder) DlgSelectPayWay.this.binding).payList.addView(payHolder.rootView, params);
        }
    }

    /**
     * Reuses a PopSelectPayWay already registered for this context, or makes a new one, then lists
     * the countries of payInfo with dialogSelectedIndex marked. Picking one sets the label and the
     * index and reloads the channels for that country's code.
     */
    void showPayWayPicker(View anchorView) {
        PopSelectPayWay popup = (PopSelectPayWay) PopupManager.getInstance()
                .findPopup(this.context, PopSelectPayWay.class);
        if (popup == null) {
            popup = new PopSelectPayWay();
        }

        Rect anchorBounds = new Rect();
        anchorView.getGlobalVisibleRect(anchorBounds);

        popup.setAnchorView(anchorView);
        popup.setAsDropDown(true);
        popup.setGravity(Gravity.TOP);
        popup.inflateContent(this.context);
        popup.addPayWayItems(this.payInfo.countryList,
                this.dialogSelectedIndex,
                this.getLayoutInflater());

        popup.setListener(new PopSelectPayWay.OnPayWaySelectedListener() {
            @Override
            public void onPayWaySelected(String selectedText, int index) {
                ((PayWayDialogHolder) binding).currentCountry.setText(selectedText);
                dialogSelectedIndex = index;
                DlgSelectPayWay.this.loadPayWays(DlgSelectPayWay.this.payInfo.countryList
                        .get(DlgSelectPayWay.this.dialogSelectedIndex).code);
            }
        });

        PopupManager.getInstance().addPopup(this.context, popup);
    }

    /**
     * Closes this dialog and queues a RepayTipDialog built with state (1 for a paid order, 0
     * otherwise, as chosen in checkPendingOrder). Only cancelling the tip runs callback, which on
     * the confirm path goes on to createOrder.
     */
    private void startPayment(int state, Runnable callback) {
        this.dismiss();

        BaseAlertDialog<RepayDialogBinding> tipDialog = new RepayTipDialog(this.context, state);
        tipDialog.setCancelCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog dialog) {
                callback.run();
            }
        });

        DialogManager.getInstance().addDialog(this.context, tipDialog);
    }

    /**
     * The shorter screen side, so the width is the same in both orientations: 1080 by 2340 gives
     * 1080 either way.
     */
    @Override
    public int getDialogWidth() {
        return LibApplication.instance.screenWidth < LibApplication.instance.screenHeight
                ? LibApplication.instance.screenWidth
                : LibApplication.instance.screenHeight;
    }

    @Override
    public void onViewReady(View rootView) {
        // Back presses and outside taps do not close the dialog; the close button, the feedback
        // link and a successful order do.
        this.setCancelable(false);
        this.setGravity(Gravity.BOTTOM);

        this.bindDescription();
        this.bindPriceText();

        ((PayWayDialogHolder) this.binding).currentCountry.setText(this.payInfo.currentCountry.name);
        this.loadPayWays(this.payInfo.currentCountry.code);

        ((PayWayDialogHolder) this.binding).closeButton.setOnClickListener(new DismissClickListener(this));
        ((PayWayDialogHolder) this.binding).currentCountry.setOnClickListener(new FeedbackClickListener(this));
        ((PayWayDialogHolder) this.binding).sureButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Optional; with no listener set, a successful order still closes the dialog but nobody is
     * told.
     */
    public void setListener(PayResultListener listener) {
        this.listener = listener;
    }

    public interface PayResultListener {
        void onPaid();
    }
}
