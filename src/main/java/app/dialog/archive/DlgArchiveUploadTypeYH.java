/*
 * Lets the user choose which of two archive types, jz and rw, to upload, and pick an index for
 * each. onViewBound turns both types on, resets both indexes to 0, and binds a NumberStepper to
 * each; the stepper's listener reads and writes archiveData.jzIndex or rwIndex.
 * UploadTypeJzClickListener and UploadTypeRwClickListener flip the type toggles and reach the
 * stepper views through getBinding. onNegativeClick checks each selected index with
 * FileSearch.checkIndex and marks an unselected type with -1.
 */
package app.dialog.archive;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnDlgYHArchiveTypeSelectListener;

import virtualspace.dialog.BaseAlertDialog;
import app.download.task.unzip.UnzipTask;
import app.archive.down.action.NumberStepper;
import app.cache2.FileSearch;
import app.host.util.ToastUtils;
import app.ui.holder.UploadTypeDialogHolder;

/**
 * 备档文件的类型
 */
public class DlgArchiveUploadTypeYH extends BaseAlertDialog {

    private UploadTypeDialogHolder binding = new UploadTypeDialogHolder();

    private UnzipTask archiveData;

    public DlgArchiveUploadTypeYH(Context context) {
        super(context);
    }

    /**
     * Static accessor for the click listeners, which show or hide the steppers.
     */
    public static UploadTypeDialogHolder getBinding(DlgArchiveUploadTypeYH dialog) {
        return dialog.binding;
    }

    public void setArchiveData(UnzipTask archiveData) {
        this.archiveData = archiveData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_archive_upload_type_yh;
    }

    @Override
    public void onViewBound(View rootView) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        binding.attach(rootView);
        // Both types start selected, so both indexes are checked on confirm unless the user turns
        // one off.
        binding.jzTypeText.setSelected(true);
        binding.jzTypeText.setOnClickListener(new UploadTypeJzClickListener(this));
        binding.rwTypeText.setSelected(true);
        binding.rwTypeText.setOnClickListener(new UploadTypeRwClickListener(this));
        // Reset so every binding of the view starts from index 0, whatever the archive held
        // before.
        archiveData.jzIndex = 0;
        archiveData.rwIndex = 0;
        // The range comes from unzipHelper's djStart and djCount. The listener is the only link
        // between this stepper and archiveData.jzIndex.
        NumberStepper.bind(
                binding.jzChoice,
                mainHandler,
                R.string.dlg_vs_archive_yh_tip_jz,
                archiveData.unzipHelper.djStart,
                archiveData.unzipHelper.djCount,
                true,
                new OnDlgYHArchiveTypeSelectListener() {
                    @Override
                    public void setTypeSelect(boolean isSelect) {

                    }

                    @Override
                    public int getValue() {
                        return archiveData.jzIndex;
                    }

                    @Override
                    public void setValue(int selectIndex) {
                        archiveData.jzIndex = selectIndex;
                    }
                }
        );
        // Same wiring for rw, using rwStart, rwCount and archiveData.rwIndex.
        NumberStepper.bind(
                binding.rwChoice,
                mainHandler,
                R.string.dlg_vs_archive_yh_tip_rw,
                archiveData.unzipHelper.rwStart,
                archiveData.unzipHelper.rwCount,
                true,
                new OnDlgYHArchiveTypeSelectListener() {
                    @Override
                    public void setTypeSelect(boolean isSelect) {

                    }

                    @Override
                    public int getValue() {
                        return archiveData.rwIndex;
                    }

                    @Override
                    public void setValue(int selectIndex) {
                        archiveData.rwIndex = selectIndex;
                    }
                }
        );
        // These are the yh layout's own two buttons; this dialog does not choose a panel by mode.
        bindPositiveById(R.id.dlg_vs_yh_two_btn_cancel);
        bindNegativeById(R.id.dlg_vs_yh_two_btn_sure);
    }

    @Override
    public void onNegativeClick(View view) {
        // A failed jz check returns before rw is examined, and its toast includes the rejected
        // index.
        boolean jzSelect = binding.jzTypeText.isSelected();
        if (jzSelect) {
            if (!FileSearch.checkIndex(archiveData, true)) {
                ToastUtils.getInstance().showLongToast(getAppResources().getString(R.string.toast_archive_check_jz_index, archiveData.jzIndex));
                return;
            }
        } else {
            // -1 marks the type as not chosen. It is written even when the method later returns
            // because both types are off.
            archiveData.jzIndex = -1;
        }
        boolean rwSelect = binding.rwTypeText.isSelected();
        if (rwSelect) {
            if (!FileSearch.checkIndex(archiveData, false)) {
                ToastUtils.getInstance().showLongToast(getAppResources().getString(R.string.toast_archive_check_rw_index, archiveData.rwIndex));
                return;
            }
        } else {
            archiveData.rwIndex = -1;
        }
        // For example, jz off and rw on with a valid index gives jzIndex -1, keeps rwIndex, and
        // runs the base handler. Both off leaves both indexes at -1 and only shows a toast.
        if (!jzSelect && !rwSelect) {
            ToastUtils.getInstance().showLongToast(R.string.toast_archive_check_jz_or_rw);
            return;
        }
        super.onNegativeClick(view);
    }
}
