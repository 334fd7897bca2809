/*
 * Collects a title and a description for sharing an archive. onViewBound prefills the title with
 * the archive name and shows the button panel for the archive's mode. onNegativeClick checks both
 * fields, hides the keyboard, closes the dialog and passes the trimmed texts to
 * ArchiveShareCallback.onShareConfirmed. setArchiveData has to be called before binding, since
 * binding reads archiveData.appTask.archiveName.
 */
package app.dialog.archive;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.dalbera.plugin.virtual_space.ui.R;

import app.util.InputMethodHelper;
import virtualspace.dialog.BaseAlertDialog;
import app.download.task.unzip.UnzipTask;
import app.host.util.ToastUtils;
import app.ui.holder.ArchiveShareDialogHolder2;

/**
 * 备档分享
 *
 */
public class DlgArchiveShare extends BaseAlertDialog {

    private ArchiveShareDialogHolder2 binding = new ArchiveShareDialogHolder2();

    private UnzipTask archiveData;

    public DlgArchiveShare(Context context) {
        super(context);
    }

    public void setArchiveData(UnzipTask archiveData) {
        this.archiveData = archiveData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_archive_share;
    }

    @Override
    public void onViewBound(View rootView) {
        // Cleared so the soft keyboard can serve the title and description inputs.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        binding.attach(rootView);
        // The archive name is formatted into the share notice string.
        binding.notice.setText(
                context
                        .getResources()
                        .getString(
                                R.string.dlg_vs_archive_share_content,
                                archiveData.appTask.archiveName
                        )
        );
        binding.titleInput.setText(archiveData.appTask.archiveName);
        // Puts the cursor after the prefilled name, so typing extends it.
        binding.titleInput.setSelection(archiveData.appTask.archiveName.length());
        // Mode one is tested before mode two. Exactly one panel stays visible, and its buttons go
        // to the base dialog's handlers.
        if(archiveData.isModeOne()){
            binding.yhOption.getRootView().setVisibility(View.GONE);
            binding.normalOption.getRootView().setVisibility(View.GONE);
            bindPositiveClick(binding.tkOption.sureButton);
            bindNegativeClick(binding.tkOption.cancelButton);
        }
        else if(archiveData.isModeTwo()){
            binding.tkOption.getRootView().setVisibility(View.GONE);
            binding.normalOption.getRootView().setVisibility(View.GONE);
            bindPositiveClick(binding.yhOption.sureButton);
            bindNegativeClick(binding.yhOption.cancelButton);
        }
        else {
            binding.yhOption.getRootView().setVisibility(View.GONE);
            binding.tkOption.getRootView().setVisibility(View.GONE);
            bindPositiveById(R.id.dlg_vs_two_btn_cancel);
            bindNegativeById(R.id.dlg_vs_two_btn_sure);
            // Only the normal panel relabels its confirm button (the sure one, which shares) to the
            // share text.
            binding.normalOption.sureButton.setText(getStringById(R.string.text_vs_archive_share));
        }
    }

    @Override
    public void onNegativeClick(View view) {
        // The checks stop at the first failure, each with its own long toast, and leave the dialog
        // open. An empty field gets a different message from a wrong length. Both fields are
        // measured after trim, so "   abc  " counts as 3 chars and fails the title check before
        // the description is read.
        final String titleText = binding.titleInput.getText().toString().trim();
        // 检查标题长度是否在4-64字符之间
        if (!TextUtils.isEmpty(titleText)) {
            if(titleText.length()<4 || titleText.length()>64){
                ToastUtils.getInstance().showLongToast(R.string.text_game_plugin_dlg_archive_share_title_toast_2);
                return;
            }
        }
        else{
            ToastUtils.getInstance().showLongToast(R.string.text_game_plugin_dlg_archive_share_title_toast_1);
            return;
        }

        final String contentText = binding.descInput.getText().toString().trim();
        // 检查描述长度是否在3-100字符之间
        if (!TextUtils.isEmpty(contentText)) {
            if(contentText.length() < 3 ||contentText.length()>100){
                ToastUtils.getInstance().showLongToast(R.string.text_game_plugin_dlg_archive_share_desc_toast_2);
                return;
            }
        }
        else{
            ToastUtils.getInstance().showLongToast(R.string.text_game_plugin_dlg_archive_share_desc_toast_1);
            return;
        }

        // 隐藏键盘并关闭弹窗
        InputMethodHelper.getInstance().hideKeyboard(binding.titleInput);
        // Both inputs are passed to hideKeyboard because either one may hold focus.
        InputMethodHelper.getInstance().hideKeyboard(binding.descInput);
        dismiss();

        // 通过回调通知调用者名称已确认
        if (callback != null) {
            callback.onShareConfirmed(titleText,contentText);
        }
        super.onNegativeClick(view);
    }




    /**
     * Optional receiver of the confirmed title and description.
     */
    private ArchiveShareCallback callback;

    public void setCallback(ArchiveShareCallback callback) {
        this.callback = callback;
    }

    // 定义回调接口
    public interface ArchiveShareCallback {
        void onShareConfirmed(String archiveTitle,String archiveDesc);
    }

}
