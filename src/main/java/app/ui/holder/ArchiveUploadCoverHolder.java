/*
 * Binds the views of the archive-upload cover dialog layout to public fields so callers can fill
 * them and read them back. The inflate overloads narrow step by step to LayoutInflater.inflate and
 * then hand the result to bindView. bindView fixes root, then finds the title, notice, input,
 * share and description views under it by id. The three button panels are each wrapped in their
 * own holder type through attach on the child view found under root. Every field stays null until
 * bindView has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

/**
 * 存档上传封面弹窗
 */
public final class ArchiveUploadCoverHolder extends BaseViewHolder {

    public LinearLayout root;

    /**
     * 封面标题
     */
    public TextView titleView;

    /**
     * 封面提示
     */
    public TextView noticeView;

    /**
     * 封面输入框
     */
    public EditText inputView;

    public LinearLayout normalShareLayout;

    public TextView normalShareSelect;

    public EditText descInput;

    public TwoButtonHolder2 yhPanel;

    public TwoButtonDialogHolder2 tkPanel;

    public TwoButtonHolder normalPanel;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ArchiveUploadCoverHolder bindView(View view, View parent, int position) {
        // A null view falls back to parent, so bindView can also wrap a layout that already
        // exists; whichever is used must be a LinearLayout or the cast throws ClassCastException.
        this.root = (LinearLayout) (view == null ? parent : view);
        this.titleView = root.findViewById(R.id.dlg_vs_archive_upload_cover_title);
        this.noticeView = root.findViewById(R.id.dlg_vs_archive_upload_cover_notice);
        this.inputView = root.findViewById(R.id.dlg_vs_archive_upload_cover_input);
        this.normalShareLayout = root.findViewById(R.id.dlg_vs_archive_upload_cover_normal_share);
        this.normalShareSelect = root.findViewById(R.id.dlg_vs_archive_upload_cover_normal_share_select);
        this.descInput = root.findViewById(R.id.dlg_vs_archive_upload_cover_desc_input);
        // The yh, tk and normal panels use three different holder types, so each child id must
        // hold the layout that its own holder's bindView expects.
        this.yhPanel = new TwoButtonHolder2().attach(root.findViewById(R.id.dlg_vs_archive_upload_cover_yh));
        this.tkPanel = new TwoButtonDialogHolder2().attach(root.findViewById(R.id.dlg_vs_archive_upload_cover_tk));
        this.normalPanel = new TwoButtonHolder().attach(root.findViewById(R.id.dlg_vs_archive_upload_cover_normal));

        return this;
    }

    @Override
    public ArchiveUploadCoverHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_archive_upload_cover);
    }

    @Override
    public ArchiveUploadCoverHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ArchiveUploadCoverHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // With the null parent passed from the shorter overloads, LayoutInflater ignores
        // attachToRoot and returns the inflated root itself.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ArchiveUploadCoverHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        // The position argument is always 0 here, because inflating one layout has no list
        // position.
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns the constant 1 whatever content was bound.
        return 1;
    }
}
