/*
 * Binds a torsanor list item: a ConstraintLayout root with a line image, a game icon, an info
 * column (name, publisher, torsanorNum, released) and a button column holding a download button
 * and a torsanor text. The overload chain supplies the default layout, a null parent and
 * attachToRoot true, then calls bindView, after which callers read the eleven public fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.game.GameNameTextView;

import net.pro.playmods.R;

/**
 * Binds the views of the torsanor list item layout so callers reach them through public fields
 * instead of repeated lookups.
 */
public final class TorsanorItemHolder extends BaseViewHolder {
    public ConstraintLayout root;
    public ImageView line;
    public GameIconView icon;
    public LinearLayout info;
    public GameNameTextView name;
    public TextView publisher;
    public TextView torsanorNum;
    public TextView released;
    public LinearLayout btnLayout;
    public GameDownloadHorizontalIBtn download;
    public TextView torsanor;

    @Override
    public TorsanorItemHolder bindView(
            View view,
            View defaultView,
            int type
    ) {
        // The type argument is ignored; every call binds the same set of views whatever type is
        // passed.
        this.root = (ConstraintLayout) (null == view ? defaultView : view);
        this.line = this.root.findViewById(R.id.fragment_torsanor_list_item_line);
        this.icon = this.root.findViewById(R.id.fragment_torsanor_list_item_icon);
        this.info = this.root.findViewById(R.id.fragment_torsanor_list_item_info);
        // name, publisher, torsanorNum and released are found under root, not under info, so they
        // still bind if the layout moves them out of the info column.
        this.name = this.root.findViewById(R.id.fragment_torsanor_list_item_info_name);
        this.publisher = this.root.findViewById(R.id.fragment_torsanor_list_item_info_publisher);
        this.torsanorNum = this.root.findViewById(R.id.fragment_torsanor_list_item_info_torsanor_num);
        this.released = this.root.findViewById(R.id.fragment_torsanor_list_item_info_released);
        this.btnLayout = this.root.findViewById(R.id.fragment_torsanor_list_item_btn);
        // download and torsanor are likewise searched from root rather than from btnLayout.
        this.download = this.root.findViewById(R.id.fragment_torsanor_list_item_btn_download);
        this.torsanor = this.root.findViewById(R.id.fragment_torsanor_list_item_btn_torsanor);
        return this;
    }

    @Override
    public TorsanorItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_torsanor_list_item);
    }

    @Override
    public TorsanorItemHolder inflate(
            LayoutInflater inflater,
            int layoutResId
    ) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public TorsanorItemHolder inflate(
            LayoutInflater inflater,
            int layoutResId,
            ViewGroup parent
    ) {
        // With parent null from the two-argument overload the flag is ignored; a caller passing a
        // real parent gets that parent bound as root, so it must be a ConstraintLayout.
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public TorsanorItemHolder inflate(
            LayoutInflater inflater,
            int layoutResId,
            ViewGroup parent,
            boolean attachToRoot
    ) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        // bindView's result is discarded and this returned, which is the same object.
        this.bindView(view, parent, 0);
        return this;
    }

    @Override
    public View getRootView() {
        return this.root;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
