/*
 * Dialog that draws a game's share card, with icon, name, editor text and a QR code of the share
 * URL, and saves it as a PNG. show calls initFile to fix the target file under DCIM before handing
 * the dialog to DialogManager. onViewReady then fills the card and the buttons, and points
 * shareInfo.shareImage at that file. openShareLink, shareTo and the save button all go through a0,
 * which passes a closure and its Permission annotation to AspectPermission. saveImageBody renders
 * the card view into the file, then either runs the waiting share action or adds the image to the
 * gallery.
 */
package app.dialog.share;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.util.Dimens;
import app.util.DialogManager;
import app.util.ImageLoader;
import app.util.ToastUtils;

import app.ui.holder.DlgShareImageHolder;

import app.settings.bean.ShareInfoBean;

import app.aspect.AspectPermission;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.annotation.Annotation;
import java.util.Hashtable;

public class ShareImageDialog extends ShareDialogBase<DlgShareImageHolder> {

    /**
     * Set by initFile and read by onViewReady and saveImageBody, so initFile must run before the
     * view is ready.
     */
    public File imageFile;
    /**
     * Dereferenced without a null check in onViewReady, so it must be set through initFile first.
     */
    private GameDetailBean gameDetail;

    public ShareImageDialog(Context context) {
        super(context);
        dlgBackground = false;
        setCancelable(false);
    }

    /**
     * Opaque black in ARGB. Set QR modules get this value; clear ones get 0, which is fully
     * transparent.
     */
    private final static int BLACK = 0xff000000;
    private static JoinPoint.StaticPart saveImageStaticPart;
    /**
     * Filled by reflection on the first call of a0 and reused after that.
     */
    private static Annotation saveImagePermission;

    static {
        initJoinPoints();
    }

    // Prepares the join point through which a0 is handed to the permission aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("DlgShareImage.java", ShareImageDialog.class);
        saveImageStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("4", "saveImage", "com.dalbera.android.dlg.share.DlgShareImage",
                "java.lang.Runnable", "runnable", "", "void"), 148);
    }

    /**
     * 生成二维码
     *
     * @param contents  text to encode
     * @param dimension width and height of the code in pixels
     * @return the QR code bitmap
     * @throws Exception if encoding fails
     */
    public static Bitmap createQrCode(String contents, int dimension) throws Exception {
        Hashtable hints = new Hashtable<EncodeHintType, String>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Width and height are read back from the matrix below, because the encoder can return a
        // matrix larger than the size requested.
        BitMatrix result = new MultiFormatWriter().encode(contents,
            BarcodeFormat.QR_CODE, dimension, dimension);

        int width = result.getWidth();
        int height = result.getHeight();
        // Row-major buffer in which pixel (x, y) sits at y * width + x. In a 200x200 matrix that
        // is 40000 ints, and (3, 2) lands at index 403.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : 0;
            }
        }

        // ARGB_8888 keeps the alpha channel, so the 0 pixels stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
            Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;

    }


    public static void show(Context context, GameDetailBean gameDetailBean) {
        ShareImageDialog dlg = new ShareImageDialog(context);
        // initFile must set gameDetail and imageFile before the dialog goes to DialogManager,
        // because onViewReady reads both.
        dlg.initFile(gameDetailBean);
        DialogManager.getInstance().addDialog(context, dlg);
    }


    @Override
    public int getDialogWidth() {
        return LibApplication.instance.screenWidth;
    }

    @Override
    public void openShareLink() {
        // The card is saved first, and the share link opens only from inside saveImageBody after
        // the file has been written.
        a0(new Runnable() {
            @Override
            public void run() {
                openShare();
            }
        });
    }

    @Override
    public void shareTo(String packageName, String name, int position) {
        a0(new Runnable() {
            @Override
            public void run() {
                // Runs only after saveImageBody has written imageFile, so the image being shared
                // exists on disk.
                shareToApp(packageName, name, position, true);
            }
        });
    }

    /**
     * Saves the share card as an image; the work runs in {@link #saveImageBody}
     * once the permission aspect lets it through.
     */
    @Permission(isRunMainThread = true, needStorageOK = true)
    public void a0(Runnable runnable) {
        try {
            JoinPoint joinPoint = Factory.makeJP(saveImageStaticPart, this, this, runnable);
            AspectPermission aspect = AspectPermission.aspectOf();
            // The order {dialog, runnable, join point} must match the casts in
            // ShareImageSaveInvoker.run.
            Object[] args = {this, runnable, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ShareImageSaveInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation permission = saveImagePermission;
            // If a0 is renamed or its parameter changes, getDeclaredMethod throws
            // NoSuchMethodException, and rethrow passes it on unchecked.
            if (permission == null) {
                permission = ShareImageDialog.class.getDeclaredMethod("a0", Runnable.class).getAnnotation(Permission.class);
                saveImagePermission = permission;
            }
            aspect.aroundPermission(proceedingJoinPoint, (Permission) permission);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Writes the share view to the image file; without a runnable the file is added to the gallery
    public static final void saveImageBody(ShareImageDialog dialog, Runnable runnable, JoinPoint joinPoint) {
        try {
            // Enabling the drawing cache lets getDrawingCache return a bitmap of the card view as
            // it is currently laid out.
            dialog.binding.content.cardView.setDrawingCacheEnabled(true);
            Bitmap bmp = dialog.binding.content.cardView.getDrawingCache();

            // Overwrites any earlier file with the same name. PNG ignores the quality value, so
            // the card is stored lossless.
            FileOutputStream out = new FileOutputStream(dialog.imageFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // A runnable means a share action is waiting for the file. Without one, as from the
            // save button, the image goes to the gallery instead.
            if (runnable != null) {
                runnable.run();
            } else {
                try {
                    ContentResolver localContentResolver =
                        LibApplication.instance.getContentResolver();
                    // Capacity 5 matches the five columns set below.
                    ContentValues localContentValues = new ContentValues(5);
                    localContentValues
                        .put(MediaStore.Images.ImageColumns.DISPLAY_NAME,
                            dialog.imageFile.getName());
                    localContentValues
                        .put(MediaStore.Images.ImageColumns.DATA,
                            dialog.imageFile.getAbsolutePath());
                    localContentValues
                        .put(MediaStore.Images.ImageColumns.DATE_MODIFIED,
                            Long.valueOf(System.currentTimeMillis() / 1000));
                    localContentValues
                        .put(MediaStore.Images.ImageColumns.SIZE,
                            dialog.imageFile.length());
                    localContentValues
                        .put(MediaStore.Images.ImageColumns.MIME_TYPE,
                            "image/png");
                    localContentResolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            localContentValues);
                } catch (Exception e) {
                }

                // The toast follows the insert step whether or not the insert succeeded, because
                // the inner catch ends that step without rethrowing.
                ToastUtils.getInstance()
                    .showLongToastRes(R.string.playmods_190_toast_save_image_suc);
            }
        } catch (Exception e) {
            // A failure while writing the file ends the save here, with no runnable run and no
            // toast shown.
            e.printStackTrace();
        }
    }

    public void initFile(GameDetailBean gameDetailBean) {
        this.gameDetail = gameDetailBean;
        // The name depends only on the game id; for example, id 42 gives playmods_share_42.png, so
        // saving the same game again replaces the earlier image.
        String name = String.format("playmods_share_%s.png",
            gameDetailBean.getGame().id);
        File dir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM);
        imageFile = new File(dir, name);
    }

    @Override
    public void onViewReady(View view) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Assigns the flags rather than adding to them. The not-focusable and not-touch-modal
        // flags let touches outside the dialog reach the windows behind it.
        params.flags =
            WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.height = LibApplication.instance.screenHeight;
        params.gravity = Gravity.BOTTOM;

        GameInfo info = gameDetail.getGame();
        // shareInfo is rebuilt from the game and its share URL before the share buttons are bound.
        shareInfo = ShareInfoBean.fromGameInfo(info, gameDetail.shareUrl, null);
        bindFacebook(binding.facebook);
        bindTwitter(binding.twitter);
        bindReddit(binding.reddit);
        bindWhatsApp(binding.whatsapp);
        binding.save.setOnClickListener(new SaveClickListener(this));
        bindMore(binding.more);
        setCancelClick(binding.cancel);

        VersionInfo version = info.getVersionInfo();

        new ImageLoader.ImageRequestBuilder().context(getContext())
            .model(version.icon)
            .defaultIcon().imageView(binding.content.gameIcon)
            .size(Dimens.dp86).load();

        binding.content.gameNameText.setText(info.getName());
        binding.content.descText.setText(info.name);
        // The recommendation view is made visible only when there is text; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(info.editorRecommend)) {
            binding.content.contentText.setVisibility(View.VISIBLE);
            binding.content.contentText.setText(info.editorRecommend);
        }
        try {
            // Any encoding failure leaves the QR image empty and the rest of the card intact.
            Bitmap bitmap = createQrCode(gameDetail.shareUrl, Dimens.dp100);
            Drawable drawable = new BitmapDrawable(bitmap);
            binding.content.qrCodeImage.setImageDrawable(drawable);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Points the share payload at the PNG path; the file exists only once saveImageBody has
        // run.
        shareInfo.shareImage = imageFile.getAbsolutePath();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
