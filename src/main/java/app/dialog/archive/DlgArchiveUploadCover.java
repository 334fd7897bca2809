/*
 * Confirms the archive name and the optional share settings before an upload. onViewBound builds a
 * notice whose wording and highlight colour depend on whether the archive has an appTask and on
 * its mode. It also prefills the name, picks the mode's button panel, and shows the share toggle
 * only when sharing is enabled. ShareToggleClickListener flips the toggle and the description
 * field through getBinding. onNegativeClick checks the input and writes the results back into
 * archiveData (filePath, isReady, shareDesc) before calling the base handler.
 */
package app.dialog.archive;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import com.dalbera.plugin.virtual_space.ui.R;

import app.util.InputMethodHelper;
import virtualspace.dialog.BaseAlertDialog;
import app.download.task.unzip.UnzipTask;
import app.ui.helper.ContextUtils;
import app.host.util.ToastUtils;
import app.ui.holder.ArchiveUploadCoverHolder;

/**
 * 备档名称输入弹窗
 */
public class DlgArchiveUploadCover extends BaseAlertDialog {

    // 备档名称输入弹窗
    private ArchiveUploadCoverHolder binding = new ArchiveUploadCoverHolder();

    private UnzipTask archiveData;

    public DlgArchiveUploadCover(Context context) {
        super(context);
    }

    /**
     * Static accessor that ShareToggleClickListener uses to reach the description input.
     */
    public static ArchiveUploadCoverHolder getBinding(DlgArchiveUploadCover dialog) {
        return dialog.binding;
    }

    public void setArchiveData(UnzipTask archiveData) {
        this.archiveData = archiveData;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_archive_upload_cover;
    }

    @Override
    public void onViewBound(View rootView) {
        binding.attach(rootView);
        // With no appTask, the layout's own title stays.
        if (archiveData.appTask != null) {
            binding.titleView.setText(R.string.dlg_vs_archive_upload_cover_title);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        SpannableStringBuilder style = new SpannableStringBuilder();
        if (archiveData.appTask != null) {
            style.append(context.getString(R.string.dlg_vs_archive_upload_notice_cover_1));
            // 名称高亮颜色按模式区分
            int color;
            // Mode two is tested before mode one. Those two modes use fixed colour values, and any
            // other mode uses the red colour resource.
            if (archiveData.isModeTwo()) {
                color = -13283929;
            } else if (archiveData.isModeOne()) {
                color = -16755201;
            } else {
                color = getAppResources().getColor(R.color.color_red);
            }
            // start and end bracket only the appended archive name, so only the name is coloured.
            // For example, a 10-char prefix followed by the name "save1" gives a span of 10..15.
            int start = style.length();
            style.append(archiveData.appTask.archiveName);
            int end = style.length();
            ContextUtils.setSpan(style, new ForegroundColorSpan(color), start, end);
            style.append(context.getString(R.string.dlg_vs_archive_upload_notice_cover_2));
            // Mode one adds one more notice piece between pieces 2 and 4.
            if (archiveData.isModeOne()) {
                style.append(context.getString(R.string.dlg_vs_archive_upload_notice_cover_3));
            }
            style.append(context.getString(R.string.dlg_vs_archive_upload_notice_cover_4));
            binding.inputView.setText(archiveData.appTask.archiveName);
            binding.inputView.setSelection(archiveData.appTask.archiveName.length());
        } else {
            // Without an appTask, the notice is one plain string and the name input is not
            // prefilled.
            if (archiveData.isModeOne()) {
                style.append(context.getString(R.string.dlg_vs_archive_upload_notice_tk));
            } else {
                style.append(context.getString(R.string.dlg_vs_archive_upload_notice));
            }
        }
        binding.noticeView.setText(style);
        // Here mode two is tested first, and exactly one panel stays visible.
        if (archiveData.isModeTwo()) {
            binding.tkPanel.getRootView().setVisibility(View.GONE);
            binding.normalPanel.getRootView().setVisibility(View.GONE);
            bindPositiveClick(binding.yhPanel.sureButton);
            bindNegativeClick(binding.yhPanel.cancelButton);
        } else if (archiveData.isModeOne()) {
            binding.yhPanel.getRootView().setVisibility(View.GONE);
            binding.normalPanel.getRootView().setVisibility(View.GONE);
            bindPositiveClick(binding.tkPanel.sureButton);
            bindNegativeClick(binding.tkPanel.cancelButton);
        } else {
            binding.yhPanel.getRootView().setVisibility(View.GONE);
            binding.tkPanel.getRootView().setVisibility(View.GONE);
            bindPositiveById(R.id.dlg_vs_two_btn_cancel);
            bindNegativeById(R.id.dlg_vs_two_btn_sure);
        }
        // When sharing is enabled, the toggle starts selected exactly when the archive is
        // supported, and the description field is shown or hidden to match.
        if (archiveData.unzipState.isShareEnabled()) {
            binding.normalShareLayout.setVisibility(View.VISIBLE);
            binding.normalShareSelect.setOnClickListener(new ShareToggleClickListener(this));
            binding.normalShareSelect.setSelected(archiveData.isSupported());
            binding.descInput.setVisibility(archiveData.isSupported() ? View.VISIBLE : View.GONE);
        } else {
            binding.normalShareLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onNegativeClick(View view) {
        // The text is not trimmed, so surrounding spaces count toward the length and are kept in
        // the stored name.
        final String inputText = binding.inputView.getText().toString();
        // 检查名称长度是否在3-50字符之间
        if (inputText.length() < 3 || inputText.length() > 50) {
            ToastUtils.getInstance().showLongToast(R.string.toast_archive_name_length_err);
            return;
        }

        // A supported archive with sharing enabled must be shared: confirming with the toggle off
        // shows a toast and stops.
        if (archiveData.unzipState.isShareEnabled()) {
            if (archiveData.isSupported()) {
                if (!binding.normalShareSelect.isSelected()) {
                    ToastUtils.getInstance().showLongToast(R.string.toast_archive_force_share);
                    return;
                }
            }
        }
        // The description is trimmed, must be non-empty, and must be 3 to 100 chars inclusive
        // before it is stored.
        if (binding.normalShareSelect.isSelected()) {
            String content = binding.descInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.getInstance().showLongToast(R.string.toast_archive_share_desc_toast_1);
                return;
            }
            if (content.length() < 3 || content.length() > 100) {
                ToastUtils.getInstance().showLongToast(R.string.toast_archive_share_desc_toast_2);
                return;
            }
            archiveData.isReady = binding.normalShareSelect.isSelected();
            archiveData.shareDesc = content;
        }
        // 隐藏键盘并关闭弹窗
        InputMethodHelper.getInstance().hideKeyboard(binding.inputView);
        InputMethodHelper.getInstance().hideKeyboard(binding.descInput);
        // The entered name is stored in archiveData.filePath before the base handler runs.
        archiveData.filePath = inputText;
        super.onNegativeClick(view);
    }


}
