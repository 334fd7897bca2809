/*
 * Binds one torsanor record item: an icon, an info block with name, time, version, tag and count
 * texts, and a more icon, all under a ConstraintLayout root. Each inflate overload narrows to
 * LayoutInflater.inflate and then bindView, which sets root before any lookup because every lookup
 * searches under it. A missing id leaves its field null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.game.GameNameTextView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

/**
 * 预约记录
 */
public final class TorsanorRecordHolder extends BaseViewHolder {

    public ConstraintLayout root;

    /**
     * 图标
     */
    public GameIconView iconView;

    /**
     * 信息
     */
    public LinearLayout infoLayout;

    /**
     * 名字
     */
    public GameNameTextView nameView;

    /**
     * 时间
     */
    public TextView timeView;

    /**
     * 版本
     */
    public TextView versionView;

    /**
     * 标签
     */
    public SolidTextView tagView;

    /**
     * 预约人数
     */
    public TextView torsanorNumView;

    /**
     * 更多按钮
     */
    public ImageView moreIcon;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public TorsanorRecordHolder bindView(View view, View parent, int position) {
        // With a null view the parent is used as root, and it must be a ConstraintLayout or the
        // cast throws ClassCastException.
        this.root = (ConstraintLayout) (view == null ? parent : view);
        this.iconView = root.findViewById(R.id.fragment_torsanor_records_item_icon);
        // infoLayout is stored by itself, but its inner views are not looked up through it.
        this.infoLayout = root.findViewById(R.id.fragment_torsanor_records_item_info);
        // findViewById searches the whole subtree of root, so views nested inside the info block
        // are found directly from root.
        this.nameView = root.findViewById(R.id.fragment_torsanor_records_item_info_name);
        this.timeView = root.findViewById(R.id.fragment_torsanor_records_item_info_time);
        this.versionView = root.findViewById(R.id.fragment_torsanor_records_item_info_version_name);
        this.tagView = root.findViewById(R.id.fragment_torsanor_records_item_info_tag);
        // The count view has its own id, separate from the tag view, and is set independently of
        // it.
        this.torsanorNumView = root.findViewById(R.id.fragment_torsanor_records_item_info_torsanor_num);
        this.moreIcon = root.findViewById(R.id.fragment_torsanor_records_item_more);

        return this;
    }

    @Override
    public TorsanorRecordHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_torsanor_records_item);
    }

    @Override
    public TorsanorRecordHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public TorsanorRecordHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Example: inflate(inflater, id, null) runs inflater.inflate(id, null, true), which
        // returns the item's own root view.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public TorsanorRecordHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Fixed view type 1.
        return 1;
    }
}
