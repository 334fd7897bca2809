/*
 * Base share dialog that holds the ShareInfoBean read by every click listener. Each bind method
 * attaches one listener to a button. Each listener passes through the click aspect and then calls
 * back here: ensureAppInstalled checks the target app, shareTo and shareToApp log the share and
 * start the share activity, reportAndDismiss copies the link, and openShareLink opens the system
 * share. shareInfo must be set before a click arrives, since these methods read it without a null
 * check.
 */
package app.dialog.share;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.navigation.PageLauncher;
import app.settings.bean.ShareInfoBean;
import app.settings.bean.ShareTargets;
import app.net.request.ShareLogRequest;
import app.dialog2.BaseAlertDialog;
import app.util.BrowserLauncher;
import app.util.ToastUtils;
import app.login.fragment.ShareFragment;
import app.login.share.OnShareResultListener;
import app.ui.holder.ViewBinder;

public abstract class ShareDialogBase<VB extends ViewBinder> extends BaseAlertDialog<VB> {

    public static String appendPlaymodsSuffix(String content) {
        return String.format("%s playmods", content);
    }

    // platform code reported in the share log, indexed by share type
    public int[] shareTypeCodes = new int[]{0, 0, 0, 0, 1, 0, 3, 2};

    /**
     * Set by setShareInfo before the dialog is shown; the listeners and share methods read it.
     */
    public ShareInfoBean shareInfo;

    public ShareDialogBase(Context context) {
        super(context);
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Returns true only when the target package resolves through the package manager.
     */
    public boolean ensureAppInstalled(ShareTargets shareTargets, String defaultPackageName) {
        try {
            // The shared record stands for every platform the config leaves out: it takes this one's.
            if (TextUtils.isEmpty(shareTargets.packageName) || shareTargets == ShareTargets.INSTANCE) {
                // This writes into the config record itself, so later reads of packageName from
                // the same record return the default.
                shareTargets.packageName = defaultPackageName;
            }
            // getPackageInfo throws when the package is not installed, which leads to the catch.
            LibApplication.instance.getPackageManager().getPackageInfo(shareTargets.packageName, 0);
        } catch (Exception ex) {
            // Without an appId the user gets a toast; with one, the detail page for that appId
            // opens instead.
            if (TextUtils.isEmpty(shareTargets.appId)) {
                ToastUtils.getInstance().showLongToast(context.getString(R.string.playmods_190_text_the_app_not_install));
            } else {
                PageLauncher.openDetail(context, shareTargets.appId);
            }
            return false;
        }
        return true;
    }

    /**
     * Called when the share activity reports a result; it is empty here, and subclasses can
     * override it.
     */
    public void onShareSuccess() {
    }

    public void reportAndDismiss() {
        BrowserLauncher.getInstance().copyTextWithToast(shareInfo.shareUrl, shareInfo.shareKey);
        dismiss();
    }

    public void openShare() {
        BrowserLauncher.shareContent(context, "", "", shareInfo.shareDocument, shareInfo.shareUrl, shareInfo.shareImage);
    }

    public void shareToApp(String targetPackage, String targetClass, int shareType, boolean dismiss) {
        // The log is sent only for game shares. Its platform is shareTypeCodes[shareType]: for
        // example, Twitter's type 4 gives 1 and Reddit's type 7 gives 2. A type above 7 throws
        // ArrayIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(shareInfo.gameId)) {
            new ShareLogRequest().setGameId(shareInfo.gameId).setPlatform(shareTypeCodes[shareType])
                    .setLocation(shareInfo.location)
                    .execute();
        }
        // no image file for Facebook when a text or a link is shared
        String filePath;
        if ("com.facebook.katana".equals(targetPackage) &&
                (!TextUtils.isEmpty(shareInfo.shareDocument) || !TextUtils.isEmpty(shareInfo.shareUrl))) {
            filePath = "";
        } else {
            do {
                filePath = shareInfo.shareImage;
            } while (false);
        }

        // filePath may be empty here; the result listener forwards to onShareSuccess.
        ShareFragment.startShareActivity(context, targetPackage, targetClass,
                shareInfo.shareDocument, shareInfo.shareUrl, filePath, shareType, dismiss, new OnShareResultListener.Stub() {
                    @Override
                    public void onShareResult() {
                        onShareSuccess();
                    }
                });
    }

    public void bindConfirm(View view) {
        view.setOnClickListener(new ConfirmClickListener(this));
    }

    public void bindFacebook(View view) {
        view.setOnClickListener(new FacebookClickListener(this));
    }

    public void bindMore(View view) {
        view.setOnClickListener(new ShareLinkClickListener(this));
    }

    public void openShareLink() {
        openShare();
    }

    public void bindCancel(View view) {
        view.setOnClickListener(new CallbackClickListener(this));
    }

    public void shareTo(String targetPackage, String targetClass, int shareType) {
        // Always passes false as the dismiss flag.
        shareToApp(targetPackage, targetClass, shareType, false);
    }

    public void bindReddit(View view) {
        view.setOnClickListener(new RedditClickListener(this));
    }

    public void bindTwitter(View view) {
        view.setOnClickListener(new TwitterClickListener(this));
    }

    public void bindWhatsApp(View view) {
        view.setOnClickListener(new WhatsAppClickListener(this));
    }
}
