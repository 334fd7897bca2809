/*
 * Binds one recharge area list item from fragment_recharge_area_list_item: a ConstraintLayout root
 * with a RoundedImageView icon, name and description texts, and a button text. The inflate
 * overloads each add one default (the layout, a null parent, attachToRoot true). The last one
 * inflates and calls bindView, which casts the root and caches all four children in public fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.icon.RoundedImageView;

import net.pro.playmods.R;

final
public class RechargeAreaItemHolder extends ViewBinder {
    public ConstraintLayout rootView;
    public RoundedImageView iconView;
    public TextView nameText;
    public TextView descText;
    public TextView btnText;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public RechargeAreaItemHolder bindView(View convertView, View rootView, int viewType) {
        // The root is assigned before the lookups because they search under it. A root that is not
        // a ConstraintLayout throws ClassCastException.
        this.rootView = (convertView != null ? (ConstraintLayout) convertView : (ConstraintLayout) rootView);
        this.iconView = this.rootView.findViewById(R.id.fragment_recharge_area_list_item_icon);
        this.nameText = this.rootView.findViewById(R.id.fragment_recharge_area_list_item_name);
        this.descText = this.rootView.findViewById(R.id.fragment_recharge_area_list_item_desc);
        this.btnText = this.rootView.findViewById(R.id.fragment_recharge_area_list_item_btn);
        return this;
    }

    @Override
    public RechargeAreaItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_recharge_area_list_item);
    }

    @Override
    public RechargeAreaItemHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public RechargeAreaItemHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public RechargeAreaItemHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        // Example: inflate(inflater, layoutID, parent) passes attachToRoot true, so the inflater
        // returns parent and bindView binds parent.
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
