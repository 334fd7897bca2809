/*
 * Adds a two-button bar to the rename dialog and wires cancel and confirm to the bar's buttons.
 * The confirm icon depends on the archive: it is the recover icon when archive.archiveBean is set
 * and the upload icon when it is null.
 */
package app.tk.archive.dialog;

import android.content.Context;

import com.dalbera.archive.tk.R;

import app.ui.holder.TwoButtonDialogHolder;
import main.core.archive.dialog.ArchiveRenameDialog;

public class ArchiveUploadView extends ArchiveRenameDialog {

    public ArchiveUploadView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        TwoButtonDialogHolder twoButtonDialogBinding = new TwoButtonDialogHolder();
        twoButtonDialogBinding.inflate(inflater);
        // The bar is appended with the parent's default layout params, after the existing
        // children.
        binding.rootView.addView(twoButtonDialogBinding.root);
        setCancelClick(twoButtonDialogBinding.cancelButton);
        setConfirmClick(twoButtonDialogBinding.sureButton);
        if (archive.archiveBean != null) {
            twoButtonDialogBinding.sureButton.setImageResource(R.drawable.icon_tk_recover);
        } else {
            twoButtonDialogBinding.sureButton.setImageResource(R.drawable.icon_tk_upload);
        }
    }
}
