/*
 * Binds the fragment_recharge_area layout: a tips text and a child with id layout_recycleview_pull
 * that is passed to a nested RecyclePullHolder. inflate builds the layout with no parent and binds
 * it at position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class RechargeAreaHolder extends ViewBinder
{
    public LinearLayout rootLayout;

    public TextView tips;

    public RecyclePullHolder recyclerHolder;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public RechargeAreaHolder bindView(View convertView, View parent, int position)
    {
        this.rootLayout = (LinearLayout) (convertView == null ? parent : convertView);
        this.tips = this.rootLayout.findViewById(R.id.fragment_recharge_area_tips);
        // A new RecyclePullHolder is created on each bind and attached to the child found by id,
        // and it replaces the previous one, if any.
        this.recyclerHolder = new RecyclePullHolder().attach(this.rootLayout.findViewById(R.id
                .layout_recycleview_pull));
        return this;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public RechargeAreaHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_recharge_area);
    }

    @Override
    public RechargeAreaHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public RechargeAreaHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // attachToRoot is true by default; it only matters when a non-null parent is given, in
        // which case inflate returns that parent.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RechargeAreaHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
