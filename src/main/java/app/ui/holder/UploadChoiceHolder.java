/*
 * Binds one item of an archive upload choice list: a LinearLayout root with a select icon and
 * name, description and size texts. The inflate overloads add defaults step by step and end in one
 * inflate and bindView. Callers that already have a row view can call bindView directly.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class UploadChoiceHolder extends ViewBinder {

    public LinearLayout layout;
    public ImageView selectIcon;
    public TextView nameText;
    public TextView descText;
    public TextView sizeText;

    @Override
    public View getRootView() {
        return layout;
    }

    @Override
    public UploadChoiceHolder bindView(View root, View parent, int viewType) {
        // Root takes priority over parent, and the cast needs a LinearLayout.
        layout = (LinearLayout) (root != null ? root : parent);
        // selectIcon is only stored here; this holder sets no image or state on it.
        selectIcon = layout.findViewById(R.id.dlg_vs_archive_upload_choice_item_select);
        nameText = layout.findViewById(R.id.dlg_vs_archive_upload_choice_item_name);
        descText = layout.findViewById(R.id.dlg_vs_archive_upload_choice_item_desc);
        sizeText = layout.findViewById(R.id.dlg_vs_archive_upload_choice_item_size);
        return this;
    }

    @Override
    public UploadChoiceHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_archive_upload_choice_item);
    }

    @Override
    public UploadChoiceHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public UploadChoiceHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public UploadChoiceHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                               boolean attachNow) {
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
