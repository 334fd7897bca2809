/*
 * Bottom share sheet plus static helpers that prepare an image before handing content to the
 * system share. shareWithRender picks the path. With no image, it either renders a detail card to
 * a bitmap or shares text only. With an image, it loads it through loadAndShareImage. Both image
 * paths save a JPEG through saveBitmapToCache, which replaces shareInfo.shareImage with the local
 * file path before openShareApp reads it.
 */
package app.dialog.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.settings.bean.ShareInfoBean;
import app.util.BrowserLauncher;
import app.util.DialogManager;
import app.util.Dimens;
import app.util.ImageLoader;
import app.util.ToastUtils;
import app.ui.holder.GoogleInfoHolder;
import app.ui.holder.GoogleShareInfoHolder;
import app.ui.holder.ShareDlgHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ShareDialog extends ShareDialogBase<ShareDlgHolder> {

    public static void openShareApp(Context context, ShareInfoBean shareInfo) {
        // Reads the bean's text, URL and image path at call time, so callers update shareImage
        // before calling.
        BrowserLauncher.shareContent(context, "", "", shareInfo.shareDocument, shareInfo.shareUrl, shareInfo.shareImage);
    }

    public static void loadAndShareImage(Context context, ShareInfoBean shareInfo, Runnable onImageLoaded) {
        new ImageLoader.ImageRequestBuilder().context(context)
                .model(shareInfo.shareImage).placeholderDefault().target(new SimpleTarget<BitmapDrawable>() {
            @Override
            public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {
                // Cleared first so the remote image reference is not passed on; after a successful
                // save, shareImage holds the cached file path instead.
                shareInfo.shareImage = null;
                if (shareInfo.isDetail) {
                    // Detail shares draw a card of Dimens.dp360 by Dimens.dp202, with the loaded
                    // image as background and the game name as caption.
                    int width = Dimens.dp360;
                    int h = Dimens.dp202;
                    final Bitmap bitmapShare = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
                    GoogleShareInfoHolder localHolder =
                            new GoogleShareInfoHolder().inflate(LayoutInflater.from(context));
                    localHolder.rootView.setBackgroundDrawable(bitmap);
                    localHolder.bottomLayout.setMinimumWidth(width);
                    localHolder.shareText.setText(shareInfo.gameName);
                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
                    // The inflated view is not attached to a window, so it must be measured and
                    // laid out with EXACTLY specs before draw, or it would have no size to draw.
                    localHolder.rootView.measure(widthMeasureSpec, heightMeasureSpec);
                    localHolder.rootView.layout(0, 0, width, h);

                    // 画到Bitmap
                    final Canvas c = new Canvas(bitmapShare);
                    localHolder.rootView.draw(c);
                    // onImageLoaded runs only from this load callback after a save reports
                    // success; if the load never completes, it is never run.
                    if (saveBitmapToCache(shareInfo, bitmapShare)) {
                        onImageLoaded.run();
                    }
                } else if (saveBitmapToCache(shareInfo, bitmap.getBitmap())) {
                    onImageLoaded.run();
                }
            }
        }).load();
    }

    public static boolean saveBitmapToCache(ShareInfoBean shareInfo, Bitmap bitmap) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The image is compressed to JPEG at quality 100 in memory, before any file is opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // The name is the current time in milliseconds; for example, 12345 gives 12345.jpg in
            // the external cache directory.
            String localFileName = String.format("%s.jpg", System.currentTimeMillis());
            File localFile = new File(LibApplication.instance.getExternalCacheDir(),
                    localFileName);
            boolean localFileOk = false;
            // A file already at that name that decodes as a bitmap is reused without rewriting;
            // one that does not decode is overwritten.
            if (localFile.exists()) {
                Bitmap tmp = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                localFileOk = tmp != null;
            }
            if (!localFileOk) {
                try {
                    FileOutputStream fos = new FileOutputStream(localFile);
                    fos.write(bytes.toByteArray());
                    fos.flush();
                    fos.close();
                    bytes.close();
                } catch (Exception ex) {
                    // On a write failure a toast is shown, false is returned, and shareImage is
                    // left as it was.
                    ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_share_cancel);
                    return false;
                }
            }
            shareInfo.shareImage = localFile.getAbsolutePath();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return true;
    }

    public static void shareWithRender(Context context, final ShareInfoBean shareInfo) {
        // An empty shareImage means there is no image to load, so the card is rendered locally or
        // nothing is attached.
        if (TextUtils.isEmpty(shareInfo.shareImage)) {
            if (shareInfo.isDetail) {
                GoogleInfoHolder localHolder = new GoogleInfoHolder();
                localHolder.inflate(LayoutInflater.from(context));
                // The card size is taken from the layout's minimum width and height.
                int width = localHolder.layout.getMinimumWidth();
                int h = localHolder.layout.getMinimumHeight();
                final Bitmap bitmap = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
                localHolder.bottomLayout.setMinimumWidth(width);
                localHolder.infoText.setText(shareInfo.gameName);
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
                localHolder.layout.measure(widthMeasureSpec, heightMeasureSpec);
                localHolder.layout.layout(0, 0, width, h);

                // 画到Bitmap
                final Canvas c = new Canvas(bitmap);
                localHolder.layout.draw(c);
                // The system share opens only if saving reports success.
                if (saveBitmapToCache(shareInfo, bitmap)) {
                    openShareApp(context, shareInfo);
                }
            } else {
                // Non-detail shares without an image go straight to the system share with text and
                // URL only.
                openShareApp(context, shareInfo);
            }
        } else {
            // With an image, sharing waits for the asynchronous load; openShareApp runs from the
            // load callback.
            loadAndShareImage(context, shareInfo, new Runnable() {
                @Override
                public void run() {
                    openShareApp(context, shareInfo);
                }
            });
        }
    }

    /**
     * Shows the share sheet for the bean: the share apps, copy link, the share card (only when the
     * bean has a shareSource and is no article) and "more", which hands off to the system share.
     */
    public static void show(Context context, ShareInfoBean shareInfo) {
        // setShareInfo must come before the dialog's view is built, since onViewReady reads
        // shareInfo.
        ShareDialog dialog = new ShareDialog(context);
        dialog.setShareInfo(shareInfo);
        DialogManager.getInstance().addDialog(context, dialog);
    }

    public ShareDialog(Context context) {
        super(context);
        this.dlgBackground = false;
        // With this set, the back key and outside touches do not cancel the sheet; the close view
        // and the buttons dismiss it.
        this.setCancelable(false);
    }

    @Override
    public int getDialogWidth() {
        // Full screen width, so the bottom-anchored sheet spans the screen edge to edge.
        return LibApplication.instance.screenWidth;
    }

    @Override
    public void onViewReady(View current) {
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        this.bindFacebook(this.binding.facebook);
        this.bindTwitter(this.binding.twitter);
        this.bindReddit(this.binding.reddit);
        this.bindWhatsApp(this.binding.whatsapp);
        this.bindConfirm(this.binding.copy);
        if (this.shareInfo.shareSource == null) {
            this.binding.photo.setVisibility(View.GONE);
        }
        if (this.shareInfo.isArticle) {
            this.binding.photo.setVisibility(View.GONE);
        }
        // The photo view is wired even when hidden; its listener notifies shareSource and
        // dismisses.
        this.bindCancel(this.binding.photo);
        this.bindMore(this.binding.more);
        this.setCancelClick(this.binding.close);
    }
}
