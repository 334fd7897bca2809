/*
 * Receives the photo picker's result for an ArchiveShareDialog and applies it on the dialog's
 * handler. An empty result shows a toast. Otherwise the first path is stored in the dialog and
 * decoded into the preview image, the upload notice is made visible, and the file name is shown.
 * Any failure while opening or decoding is caught and printed.
 */
package app.tk.archive.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.dalbera.archive.tk.R;

import app.aidl.callback.PhotoChoiceResultListener;
import app.ui.holder.ArchiveShareDialogHolder;
import app.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class ImagePickCallback extends PhotoChoiceResultListener.PhotoChoiceResultStub {
    public final ArchiveShareDialog dialog;

    public ImagePickCallback(ArchiveShareDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onPhotosChosen(List<String> photos) {
        // The result can arrive off the main thread, so all view work is posted to the dialog's
        // handler.
        dialog.postToHandler(new Runnable() {
            @Override
            public void run() {
                // A null list and an empty list are handled the same way: a toast, and no path is
                // stored.
                if (photos == null || photos.isEmpty()) {
                    ToastUtils.getInstance().showLongToastRes(R.string.playmods_text_game_plugin_image_not_enable);
                } else {
                    try {
                        // Only the first photo is used. The path is stored before the file is
                        // opened, so it stays set even if opening or decoding then throws.
                        ArchiveShareDialog.setImagePath(dialog, photos.get(0));
                        FileInputStream imageStream = new FileInputStream(ArchiveShareDialog.getImagePath(dialog));
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.outWidth = ((ArchiveShareDialogHolder) ArchiveShareDialog.getBindingForPreviewWidth(dialog)).choiceImage.getWidth();
                        options.outHeight = ((ArchiveShareDialogHolder) ArchiveShareDialog.getBindingForPreviewHeight(dialog)).choiceImage.getHeight();

                        // The decoded bitmap is stretched with FIT_XY to fill the image view's
                        // bounds.
                        Bitmap bitmap = BitmapFactory.decodeStream(imageStream, new Rect(), options);
                        ((ArchiveShareDialogHolder) ArchiveShareDialog.getBindingForScale(dialog)).choiceImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        ((ArchiveShareDialogHolder) ArchiveShareDialog.getBindingForImage(dialog)).choiceImage.setImageBitmap(bitmap);
                        ((ArchiveShareDialogHolder) ArchiveShareDialog.getBindingForPreviewContainer(dialog)).uploadNotice.setVisibility(View.VISIBLE);
                        ((ArchiveShareDialogHolder) ArchiveShareDialog.getBindingForFileName(dialog)).uploadImage.setText(new File(ArchiveShareDialog.getImagePath(dialog)).getName());
                    } catch (Throwable throwable) {
                        // A failure here leaves the previous preview and notice state as they
                        // were.
                        throwable.printStackTrace();
                    }
                }
            }
        });
    }
}
