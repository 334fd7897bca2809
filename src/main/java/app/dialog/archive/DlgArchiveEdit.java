/*
 * Prompts for an archive name. onViewBound puts the current archive name into the notice and shows
 * one of three button panels, chosen by the archive's mode. onNegativeClick checks the typed name,
 * closes the dialog and passes the name to the registered ArchiveNameCallback. setArchiveData must
 * be called before the view is bound, because binding reads archiveData.appTask.archiveName.
 */
package app.dialog.archive;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.dalbera.plugin.virtual_space.ui.R;

import app.util.InputMethodHelper;
import virtualspace.dialog.BaseAlertDialog;
import app.download.task.unzip.UnzipTask;
import app.host.util.ToastUtils;
import app.ui.holder.ArchiveEditDialogBinder;

public class DlgArchiveEdit extends BaseAlertDialog {
    // 备档名称输入弹窗
    private ArchiveEditDialogBinder binding = new ArchiveEditDialogBinder();
    /**
     * Set through setArchiveData and read only in onViewBound, for the mode and the archive name.
     */
    private UnzipTask archiveData;
    public DlgArchiveEdit(Context context) {
        super(context);
    }

    public void setArchiveData(UnzipTask archiveData) {
        this.archiveData = archiveData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_archive_edit;
    }

    @Override
    public void onViewBound(View rootView) {
        binding.attach(rootView);
        // Clearing this flag lets the soft keyboard attach to the dialog's text input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //备档名称
        binding.noticeView.setText(
                String.format(
                        getStringById(R.string.dlg_vs_archive_edit_content),
                        archiveData.appTask.archiveName
                )
        );
        // Mode one is tested before mode two, so the tk panel wins if both report true. Exactly
        // one of the three panels stays visible, and its buttons are bound to the base dialog's
        // handlers.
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
        }
    }


    @Override
    public void onNegativeClick(View view) {
        // The bounds are inclusive and the length is counted after trimming. For example, "  ab "
        // becomes "ab" (2 chars) and is rejected with a toast, so the dialog stays open; 50 chars
        // pass and 51 fail.
        final String inputText = binding.inputView.getText().toString().trim();
        // 检查名称长度是否在3-50字符之间
        if (inputText.length() < 3 || inputText.length() > 50) {
            ToastUtils.getInstance().showShortToast(R.string.text_game_plugin_dlg_archive_name_toast);
            return;
        }

        // 隐藏键盘并关闭弹窗
        InputMethodHelper.getInstance().hideKeyboard(binding.inputView);
        dismiss();

        // 通过回调通知调用者名称已确认
        if (callback != null) {
            callback.onNameConfirmed(inputText);
        }
        super.onNegativeClick(view);
    }

    /**
     * Optional; set it through setCallback before the user confirms.
     */
    private ArchiveNameCallback callback;

    public void setCallback(ArchiveNameCallback callback) {
        this.callback = callback;
    }

    // 定义回调接口
    public interface ArchiveNameCallback {
        void onNameConfirmed(String archiveName);
    }
}
