/*
 * Holds direct references to the views of an archive-sharing dialog so callers can read and set
 * them without repeated lookups. Every inflate overload passes its defaults down to the
 * four-argument one, which inflates the layout and hands the result to bindView. bindView fixes
 * the root, looks up each child by id and wraps the two-button area in its own holder. The fields
 * stay null until bindView has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.GamePluginDlgLayout;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;
import com.dalbera.lib.widget.text.ReverseTextColorView;

public final class ArchiveShareDialogHolder extends ViewBinder {
    public GamePluginDlgLayout root;

    public TextView title;

    public TextView notice;

    public RatioColorFilterImageView choiceImage;

    public TextView uploadImage;

    public ReverseTextColorView uploadNotice;

    public EditText titleInput;

    public EditText descInput;

    public TwoButtonDialogHolder twoButtons;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ArchiveShareDialogHolder bindView(View view, View defParent, int position) {
        // A null view falls back to defParent; whichever one is used must be a
        // GamePluginDlgLayout, or the cast throws ClassCastException.
        this.root = (GamePluginDlgLayout) (view != null ? view : defParent);

        this.title = this.root.findViewById(R.id.tk_dlg_archive_share_title);
        this.notice = this.root.findViewById(R.id.tk_dlg_archive_share_notice);
        this.choiceImage = this.root.findViewById(R.id.tk_dlg_archive_share_choice_img);
        this.uploadImage = this.root.findViewById(R.id.tk_dlg_archive_share_upload_img);
        this.uploadNotice = this.root.findViewById(R.id.tk_dlg_archive_share_upload_notice);
        this.titleInput = this.root.findViewById(R.id.tk_dlg_archive_share_title_input);
        this.descInput = this.root.findViewById(R.id.tk_dlg_archive_share_desc_input);
        // The two-button area gets a nested holder attached to that sub-view, so its buttons are
        // reached through twoButtons rather than through fields of this class.
        this.twoButtons = (TwoButtonDialogHolder) (new TwoButtonDialogHolder()).attach(this.root.findViewById(R.id.dlg_tk_two_btn));

        return this;
    }

    @Override
    public ArchiveShareDialogHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.tk_dlg_archive_share);
    }

    @Override
    public ArchiveShareDialogHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public ArchiveShareDialogHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        // Passing attachToRoot true with a non-null root makes LayoutInflater return that root
        // itself, so bindView then casts the parent rather than the inflated layout.
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public ArchiveShareDialogHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        // The position argument is 0 on every inflation path.
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
