/*
 * Base list fragment for local archives that keeps the presenter's import selection and the
 * import-count label in step. Selection changes go to the presenter first, and the label is then
 * refreshed on the main thread. When the presenter reports unsupported archives, a non-cancelable
 * notice dialog gets two listeners that call back into the presenter through the static accessors.
 */
package app.local.fragment;

import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

import app.base.ui.RecycleFragment;
import app.ui.page.BasePresenter;
import app.recycler.list.BaseListAdapter;
import app.download.task.AppData;
import virtualspace.dialog.NoticeDialog;
import app.ui.helper.DialogManager;
import local.apps.LocalAppsBasePresenter;
import app.host.util.ThreadUtils;
import app.host.util.ToastUtils;
import ui.detail.ArchiveDetailView;

public abstract class VSLocalBaseFragment<Presenter extends LocalAppsBasePresenter, AB extends BaseListAdapter< AppData>>
        extends RecycleFragment<Presenter, AppData, AB>
        implements ArchiveDetailView {
    public abstract TextView importCountView();

    @Override
    public void showImportMessage(String title) {
        showMessageDialog(title);
    }

    @Override
    public void updateImportCount() {
        // The count is read inside the posted task, so the label shows the selection as it stands
        // when the task runs on the main thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // An exception while reading the count or setting the text is dropped, and the
                // label stays as it was.
                try {
                    int num = ((LocalAppsBasePresenter) presenterOf(VSLocalBaseFragment.this)).getSelectedCount();
                    TextView importView = importCountView();
                    // For example, three selected items show the format string filled with 3, and
                    // zero falls back to the plain import text.
                    if (num > 0) {
                        importView.setText(getString(R.string.playmods_250_text_vs_local_import_nums_format, num));
                    } else {
                        importView.setText(R.string.playmods_250_text_vs_apk_import);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public void installSelected() {
        int num = presenter.getSelectedCount();
        // With nothing selected, only the toast is shown and importSelected is never called.
        if (num == 0) {
            ToastUtils.getInstance().showLongToast(R.string.playmods_250_toast_vs_local_install_fail_by_need_choice_one);
            return;
        }
        presenter.importSelected(isInstalling());
    }

    public static BasePresenter presenterOf(VSLocalBaseFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public boolean isSelectedVersion(String packageName, int versionCode) {
        return presenter.isSelectedVersion(packageName, versionCode);
    }

    @Override
    public void toggleSelection(AppData fileInfo) {
        presenter.toggleSelection(fileInfo);
        // The label is refreshed after the presenter toggles, so the count shown includes this
        // change.
        updateImportCount();
    }

    @Override
    public void showNotSupportedDialog(StringBuilder log) {
        final NoticeDialog dialog = new NoticeDialog(getContext());
        dialog.setCancelable(false);
        dialog.setContent(getResources().getString(R.string.dlg_vs_notice_virtual_install_notice_not_support_VA, log.toString()));
        dialog.setContentRed(getResources().getString(R.string.dlg_vs_notice_virtual_install_notice_red));
        dialog.setCancelText(R.string.dlg_vs_notice_virtual_install_notice_not_support_sure);
        dialog.setSureText(R.string.dlg_vs_notice_virtual_install_notice_not_support_cancel);
        // The positive click applies the import results and the sure click removes failed imports,
        // each through a listener that holds this fragment.
        dialog.setPositiveListener(new InstallClickListener(this));
        dialog.setSureListener(new ClearClickListener(this));
        DialogManager.getInstance().addDialog(activity, dialog);
    }

    @Override
    public AppData getSelectedApp(String localPkg) {
        return presenter.getSelectedApp(localPkg);
    }

    /**
     * presenterOf, presenterForClick and presenterForClear all return the same presenter field,
     * which lets the listeners reach it.
     */
    public static BasePresenter presenterForClick(VSLocalBaseFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter presenterForClear(VSLocalBaseFragment fragment) {
        return fragment.presenter;
    }


}
