/*
 * Binds item_select_pay_way from the imported pay R class: a ConstraintLayout root with an icon
 * ImageView, a name TextView and a RadioButton. The inflate overloads supply the layout, a null
 * parent and attachToRoot true. The last one inflates and hands the result to bindView, which
 * casts the root and looks up the three children.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.plugin.lib.pay.R;

final
public class SelectPayWayHolder extends ViewBinder {
    public ConstraintLayout rootView;
    public ImageView iconView;
    public TextView nameText;
    public RadioButton checkButton;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public SelectPayWayHolder bindView(View convertView, View rootView, int viewType) {
        // The root comes first so the three lookups have a view to search. A root of a different
        // class throws ClassCastException.
        this.rootView = (convertView != null ? (ConstraintLayout) convertView : (ConstraintLayout) rootView);
        this.iconView = this.rootView.findViewById(R.id.item_select_pay_way_icon);
        this.nameText = this.rootView.findViewById(R.id.item_select_pay_way_name);
        this.checkButton = this.rootView.findViewById(R.id.item_select_pay_way_btn_check);
        return this;
    }

    @Override
    public SelectPayWayHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.item_select_pay_way);
    }

    @Override
    public SelectPayWayHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public SelectPayWayHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public SelectPayWayHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        // Given a non-null viewGroup and attachToRoot true, the inflater returns viewGroup, and
        // viewGroup becomes the bound root.
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
