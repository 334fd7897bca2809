package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

/**
 * One save file row of the upload choice dialog: name, date, size and the select mark.
 */
public final class ItemHolder extends ViewBinder {
    public LinearLayout layout;
    public TextView nameText;
    public TextView descText;
    public TextView sizeText;
    public ImageView selectIcon;

    @Override
    public View getRootView() {
        return layout;
    }

    @Override
    public ItemHolder bindView(View view, View viewParent, int position) {
        layout = (LinearLayout) (view != null ? view : viewParent);
        nameText = layout.findViewById(R.id.dlg_vs_archive_upload_choice_item_name);
        descText = layout.findViewById(R.id.dlg_vs_archive_upload_choice_item_desc);
        sizeText = layout.findViewById(R.id.dlg_vs_archive_upload_choice_item_size);
        selectIcon = layout.findViewById(R.id.dlg_vs_archive_upload_choice_item_select);
        return this;
    }

    @Override
    public ItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_archive_upload_choice_item);
    }

    @Override
    public ItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public ItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
