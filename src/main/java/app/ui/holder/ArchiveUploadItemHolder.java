/*
 * Binds one list row: it inflates the row layout, keeps the LinearLayout root and caches the name,
 * time, category and button views found under it. The inflate overloads fill in defaults (the row
 * layout, no parent, attachToRoot true) and end in bindView, which can also be called directly on
 * a view that is already inflated.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.BigIconBtn;

public final class ArchiveUploadItemHolder extends ViewBinder {
    public LinearLayout root;

    public TextView name;

    public TextView time;

    public BigIconBtn button;

    public TextView category;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ArchiveUploadItemHolder bindView(View view, View defParent, int position) {
        // When view is null, defParent becomes the root; either one must be a LinearLayout for the
        // cast to succeed.
        this.root = (LinearLayout) (view != null ? view : defParent);

        // findViewById yields null for an id absent from the bound layout, so a different resource
        // passed to inflate can leave these fields null.
        this.name = this.root.findViewById(R.id.tk_velrovan_main_tab_archive_user_upload_layout_item_name);
        this.time = this.root.findViewById(R.id.tk_velrovan_main_tab_archive_user_upload_layout_item_time);
        this.button = this.root.findViewById(R.id.tk_velrovan_main_tab_archive_user_upload_layout_item_btn);
        this.category = this.root.findViewById(R.id.tk_velrovan_main_tab_archive_user_upload_layout_item_category);

        return this;
    }

    @Override
    public ArchiveUploadItemHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.tk_velrovan_main_tab_archive_user_upload_layout_item);
    }

    @Override
    public ArchiveUploadItemHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public ArchiveUploadItemHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public ArchiveUploadItemHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
