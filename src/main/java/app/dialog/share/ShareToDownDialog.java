/*
 * Share dialog offered around a download, with share buttons, an ad-free subscription button and a
 * watch-ad button, that reports outcomes to a ShareCallback. show first requests the game's share
 * info. Only on success with shareFlag set does it complete the data, optionally load the share
 * image, and add the dialog to DialogManager; otherwise the callback gets onShareDisabled or
 * onRequestFailed. The ad-free click reaches c0, which goes through StatisticAspect before
 * startGooglePayActivityBody opens the payment page. The watch-ad click dismisses the dialog and
 * calls onAdRequested.
 */
package app.dialog.share;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.lib.pay.fragment.GooglePayFragment;

import app.game.info.GameShareRequest;
import app.settings.bean.ShareInfoBean;
import app.ui.holder.ShareDialogHolder;
import app.util.Dimens;
import app.util.DialogManager;

import callback.CallbackDispatcher;

import app.aspect.StatisticAspect;
import app.text.span2.SpannableImageUtils;
import app.text.span2.SpannableTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class ShareToDownDialog extends ShareDialogBase<ShareDialogHolder> {

    /**
     * Outcome hooks for whoever opens the dialog: onDismiss after a successful share,
     * onAdRequested after the watch-ad click, and the other two when show opens no dialog.
     */
    public interface ShareCallback {
        void onDismiss();

        void onShareDisabled();

        void onRequestFailed();

        void onAdRequested() throws NoSuchMethodException;
    }

    private static JoinPoint.StaticPart googlePayStaticPart;
    private static Annotation googlePayStatistic;
    /**
     * Set by show before the dialog is added. onShareSuccess and onWatchAd check it for null.
     */
    public ShareCallback listener;

    static {
        initJoinPoints();
    }

    public ShareToDownDialog(Context context) {
        super(context);
        setCancelable(false);

    }

    // Prepares the join point through which c0 is handed to the statistic aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("DlgShareToDown.java", ShareToDownDialog.class);
        googlePayStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "startGooglePayActivity", "com.dalbera.android.dlg.share.DlgShareToDown",
                "", "", "", "void"), 72);
    }

    // Lets the click listener reach the private c0
    public static void openGooglePay(ShareToDownDialog dialog) throws Throwable {
        dialog.c0();
    }

    @Override
    public void onShareSuccess() {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    @Override
    public void onViewReady(View view) {
        setCancelClick(binding.closeButton);
        bindFacebook(binding.facebookItem);
        bindTwitter(binding.twitterItem);
        bindReddit(binding.redditItem);
        bindWhatsApp(binding.whatsappItem);
        // The ad-free label is built as an icon span, then an 8 dp spacer, then the text, all in
        // one spannable.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        SpannableImageUtils imageUtils = new SpannableImageUtils(
            context.getResources().getDrawable(R.drawable.icon_get_ad_free));
        SpannableImageUtils.insertSpan(spannable, imageUtils, true);
        SpannableTextUtils.insertSpacer(spannable, Dimens.dp8);
        spannable.append(context.getResources().getString(
            R.string.playmods_200_text_get_ad_free));
        binding.adFreeButton.setText(spannable);
        binding.adFreeButton.setOnClickListener(new PayClickListener(this));
        // A fresh builder keeps the watch-ad label from inheriting the icon and the spacer.
        spannable = new SpannableStringBuilder();
        spannable.append(
            context.getResources().getString(R.string.playmods_text_watch_ad));
        binding.actionButton.setText(spannable);
        binding.actionButton.setOnClickListener(new WatchAdClickListener(this));
    }

    public void onWatchAd() throws NoSuchMethodException {
        // Dismisses first, so the dialog is gone before the owner starts the ad flow.
        dismiss();
        if (listener != null) {
            listener.onAdRequested();
        }
    }

    /**
     * Opens the Google Pay subscription page; the work runs in
     * {@link #startGooglePayActivityBody} through the statistic aspect.
     */
    @StatisticMethod(eventId = "Subscription",
        eventKey = "Subscription",
        eventValue = "弹窗进入订阅")
    private void c0() throws Throwable {
        // The join point carries no arguments, matching the empty parameter list in the static
        // signature.
        JoinPoint joinPoint = Factory.makeJP(googlePayStaticPart, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] args = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new GooglePayInvoker(args).linkClosureAndJoinPoint(69648);
        Annotation statistic = googlePayStatistic;
        // Read once by reflection on c0 and cached. Renaming c0 makes getDeclaredMethod throw
        // NoSuchMethodException out of c0.
        if (statistic == null) {
            statistic = ShareToDownDialog.class.getDeclaredMethod("c0").getAnnotation(StatisticMethod.class);
            googlePayStatistic = statistic;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) statistic);
    }

    public static final void startGooglePayActivityBody(ShareToDownDialog dialog, JoinPoint joinPoint) {
        GooglePayFragment.startGooglePay(dialog.context);
    }

    public static void show(Context context,
                            DownloadFileBean downloadFileBean,
                            ShareCallback callback) {

        GameShareRequest request = new GameShareRequest();
        request.setGameId(downloadFileBean.gameId);
        request.withCallback(new CallbackDispatcher<ShareInfoBean>() {
            @Override
            public void onSuccess(EntityResponseBean<ShareInfoBean> response) {
                // When shareFlag is false, sharing is off for this download, so no dialog is made
                // and the callback gets onShareDisabled.
                if (downloadFileBean.shareFlag) {
                    response.data.gameId = downloadFileBean.gameId;
                    response.data.isDetail = true;
                    response.data.location = 0;
                    response.data.gameName = downloadFileBean.apkName;
                    // shareDocument falls back to the download's shareContent only when the server
                    // sent none.
                    if (TextUtils.isEmpty(response.data.shareDocument)) {
                        response.data.shareDocument = downloadFileBean.shareContent;
                    }
                    // Creating and adding the dialog is wrapped in a runnable so it can run now or
                    // be handed to the image loader.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            ShareToDownDialog inner = new ShareToDownDialog(context);
                            inner.setShareInfo(response.data);
                            inner.listener = callback;
                            DialogManager.getInstance()
                                .addDialog(context, inner);

                        }
                    };
                    // With no image URL the dialog opens at once; otherwise loadAndShareImage
                    // receives the runnable.
                    if (TextUtils.isEmpty(response.data.shareImage)) {
                        runnable.run();
                    } else {
                        ShareDialog.loadAndShareImage(context, response.data,
                            runnable);
                    }
                } else {
                    callback.onShareDisabled();
                }
            }

            @Override
            public void onFailure(EntityResponseBean<ShareInfoBean> response) {
                // The base handling runs first, then the owner is told the request failed, and no
                // dialog is created.
                super.onFailure(response);
                callback.onRequestFailed();
            }
        });
        // Nothing is shown here; all dialog creation happens in onSuccess.
        request.execute();
    }

}
