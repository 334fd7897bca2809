/*
 * Lets the user share a save archive: pick a preview image, type a title and a description, and on
 * confirm the inputs are checked before they go to a ShareListener. A tap on the image view passes
 * through a click listener wrapped by TaskExecutor's around-click aspect. It then calls T(), which
 * wraps the photo picker launch in a permission aspect that is driven by T()'s @Permission
 * annotation. ImagePickCallback later stores the chosen path and draws the preview. The static
 * accessors let those helper classes reach the private binding and imagePath. setArchive must be
 * called before the view is ready, because onViewReady reads the archive name.
 */
package app.tk.archive.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.tk.R;
import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;

import app.aspect.AspectPermission;
import app.dialog2.BaseAlertDialog;
import app.ui.holder.ArchiveShareDialogHolder;
import app.ui.holder.ViewBinder;
import app.util.InputMethodHelper;
import app.util.ToastUtils;
import app.util.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class ArchiveShareDialog extends BaseAlertDialog<ArchiveShareDialogHolder> {

    /**
     * Receives the checked image path, title and description. It may be null, and then a valid
     * confirm only hides the keyboard.
     */
    private ShareListener listener;
    private ArchiveBean archive;
    /**
     * Written by ImagePickCallback through setImagePath. It stays null until a photo is chosen,
     * and confirm is refused while it is empty.
     */
    private String imagePath;

    public ArchiveShareDialog(Context context) {
        super(context);
    }

    public ArchiveShareDialog setArchive(ArchiveBean archive) {
        this.archive = archive;
        return this;
    }

    public ArchiveShareDialog setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onViewReady(View view) {
        binding.attach(view);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the title and description inputs in this window
        // bring up the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        binding.choiceImage.setOnClickListener(new ImagePickClickListener(this));
        binding.uploadNotice.setOnClickListener(new ShareClickListener(this));

        // The notice is the first format string, then the archive name in opaque blue, then the
        // second format string. start and end are the builder's length before and after the name
        // is appended, so the span covers exactly the name; for example, a 10-character prefix and
        // the name "Save1" give a span from 10 to 15.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getStringById(R.string.playmods_text_game_plugin_dlg_archive_share_notice_format_1));
        int start = builder.length();
        builder.append(archive.archiveName);
        int end = builder.length();
        ViewUtils.setSpan(builder, new ForegroundColorSpan(0xFF0055FF), start, end);
        builder.append(getStringById(R.string.playmods_text_game_plugin_dlg_archive_share_notice_format_2));
        binding.notice.setText(builder);

        setCancelClickById(R.id.dlg_tk_two_btn_cancel);
        setConfirmClickById(R.id.dlg_tk_two_btn_sure);
    }

    // Static accessors used by the click listeners and the image callback
    public static ViewBinder getBindingForClick(ArchiveShareDialog dialog) {
        return dialog.binding;
    }

    public static void startChooseImage(ArchiveShareDialog dialog) throws Throwable {
        dialog.T();
    }

    public static String getImagePath(ArchiveShareDialog dialog) {
        return dialog.imagePath;
    }

    /**
     * Returns the stored path so the caller can use it within one expression.
     */
    public static String setImagePath(ArchiveShareDialog dialog, String imagePath) {
        dialog.imagePath = imagePath;
        return imagePath;
    }

    public static ViewBinder getBindingForPreviewWidth(ArchiveShareDialog dialog) {
        return dialog.binding;
    }

    public static ViewBinder getBindingForPreviewHeight(ArchiveShareDialog dialog) {
        return dialog.binding;
    }

    public static ViewBinder getBindingForScale(ArchiveShareDialog dialog) {
        return dialog.binding;
    }

    public static ViewBinder getBindingForImage(ArchiveShareDialog dialog) {
        return dialog.binding;
    }

    public static ViewBinder getBindingForPreviewContainer(ArchiveShareDialog dialog) {
        return dialog.binding;
    }

    public static ViewBinder getBindingForFileName(ArchiveShareDialog dialog) {
        return dialog.binding;
    }

    static {
        // Builds the static join point once, when the class loads, so it exists before any T()
        // call uses it.
        initJoinPoints();
    }

    private static Annotation permissionAnnotation;
    private static JoinPoint.StaticPart joinPoints;

    /**
     * Describes the image-picking step as a method-execution join point. The signature strings
     * only label the join point that is handed to the aspect.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DlgTkArchiveShare.java", ArchiveShareDialog.class);
        joinPoints = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "choiceImage", "com.dalbera.archive.tk.dialog.app.DlgTkArchiveShare", "", "", "", "void"), 82 //Line 82
        );
    }

    // The method name is looked up by reflection to read its @Permission annotation
    @Permission(needStorageOK = true)
    private void T() throws Throwable {
        // The dialog is both the this and the target of the join point. The closure holds the
        // dialog and the join point, so that if the permission aspect proceeds,
        // OpenImagePickerInvocation calls openImagePicker with them.
        JoinPoint invocation = Factory.makeJP(joinPoints, this, this);
        AspectPermission executor = AspectPermission.getInstance();
        Object[] args = new Object[]{this, invocation};
        ProceedingJoinPoint join = new OpenImagePickerInvocation(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = permissionAnnotation;
        if (annotation == null) {
            annotation = ArchiveShareDialog.class.getDeclaredMethod("T").getAnnotation(Permission.class);
            permissionAnnotation = annotation;
        }
        // The aspect reads the annotation, which requires storage access, and decides whether to
        // proceed; the picker opens only if it does.
        executor.aroundPermission(join, (Permission) annotation);
    }

    public final static void openImagePicker(ArchiveShareDialog of, JoinPoint joinPoint) {
        // The chosen photos come back later and asynchronously, in an ImagePickCallback bound to
        // this dialog.
        LibApplication.instance.selectLocalPhotos(of.context, null, 1, new ImagePickCallback(of));
    }

    @Override
    public void onConfirmClick(View v) {
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_text_game_plugin_dlg_archive_share_desc_toast_3);
            return;
        }
        String title = binding.titleInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_text_game_plugin_dlg_archive_share_title_toast_1);
            return;
        }
        if (title.length() < 12 || title.length() > 200) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_text_game_plugin_dlg_archive_share_title_toast_2);
            return;
        }

        String desc = binding.descInput.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_text_game_plugin_dlg_archive_share_desc_toast_1);
            return;
        }
        if (desc.length() < 12 || desc.length() > 400) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_text_game_plugin_dlg_archive_share_desc_toast_2);
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_text_game_plugin_dlg_archive_share_desc_toast_2);
            return;
        }
        InputMethodHelper.getInstance().hideKeyboard(binding.root);
        if (listener != null) {
            listener.onShare(imagePath, title, desc);
        }
    }
}
