/*
 * Holds direct references to the views of a food-detail panel inside a ScrollView: a picture and
 * name for the food, two required-material picture and name pairs, and description, location,
 * building and provider text. Callers reach it through inflate, whose overloads fill in the
 * default layout, a null parent and attachToRoot true in turn before the four-argument form
 * inflates and calls bindView with the parent as fallback. bindView stores the root as a
 * ScrollView and resolves every child with findViewById, so a layout lacking an id leaves that
 * field null rather than failing.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class FloatingFoodsDetailHolder extends ViewBinder
{
    /**
     * Root of the bound hierarchy and the value getRootView returns; the layout root must be a
     * ScrollView or the cast in bindView throws ClassCastException.
     */
    public ScrollView rootView;
    public LinearLayout contentLayout;
    public LinearLayout nameLayout;
    public ImageView foodPic;
    public TextView foodName;
    public ImageView materialPic1;
    public TextView material1Name;
    public ImageView material2Pic;
    public TextView material2Name;
    public TextView descText;
    public TextView locationText;
    public TextView buildingText;
    public TextView providerText;

    @Override
    public View getRootView()
    {
        return this.rootView;
    }

    @Override
    public FloatingFoodsDetailHolder bindView(View view, View contentView, int index)
    {
        // Lets callers bind an existing view or, when it is null, the container given as
        // contentView.
        view = view != null ? view : contentView;
        this.rootView = ((ScrollView) view);
        this.contentLayout = view.findViewById(R.id.dlg_vs_tk_velrovan_foods_detail_content);
        this.nameLayout = view.findViewById(R.id.dlg_vs_tk_velrovan_foods_detail_name_layout);
        this.foodPic = view.findViewById(R.id.dlg_vs_tk_velrovan_foods_detail_foods_pic);
        this.foodName = view.findViewById(R.id.dlg_vs_tk_velrovan_foods_detail_foods_name);
        this.materialPic1 = view.findViewById(R.id.dlg_vs_tk_velrovan_foods_detail_foods_required_material_1_pic);
        this.material1Name = view.findViewById(R.id.dlg_vs_tk_velrovan_foods_detail_foods_required_material_1_name);
        this.material2Pic = view.findViewById(R.id.dlg_vs_tk_velrovan_foods_detail_foods_required_material_2_pic);
        this.material2Name = view.findViewById(R.id.dlg_vs_tk_velrovan_foods_detail_foods_required_material_2_name);
        this.descText = view.findViewById(R.id.dlg_vs_tk_velrovan_foods_detail_foods_desc);
        this.locationText = view.findViewById(R.id.dlg_vs_tk_velrovan_foods_detail_foods_location);
        this.buildingText = view.findViewById(R.id.dlg_vs_tk_velrovan_foods_detail_foods_building);
        this.providerText = view.findViewById(R.id.dlg_vs_tk_velrovan_foods_detail_foods_provider);
        return this;
    }

    @Override
    public FloatingFoodsDetailHolder inflate(LayoutInflater layoutInflater)
    {
        return this.inflate(layoutInflater, R.layout.dlg_vs_tk_velrovan_foods_detail);
    }

    @Override
    public FloatingFoodsDetailHolder inflate(LayoutInflater layoutInflater, int resLayoutId)
    {
        // With a null parent LayoutInflater ignores the attach flag and returns the inflated root,
        // which then becomes rootView.
        return this.inflate(layoutInflater, resLayoutId, null);
    }

    @Override
    public FloatingFoodsDetailHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent)
    {
        return this.inflate(layoutInflater, resLayoutId, parent, true);
    }

    @Override
    public FloatingFoodsDetailHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent, boolean attachToRoot)
    {
        View view = layoutInflater.inflate(resLayoutId, parent, attachToRoot);
        // parent is only a fallback here; LayoutInflater returns a non-null view, so bindView
        // searches that returned view.
        return this.bindView(view, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
