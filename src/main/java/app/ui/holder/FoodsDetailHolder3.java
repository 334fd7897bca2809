/*
 * Binds the tk_velrovan_dlg_foods_detail layout, a ScrollView whose tree holds a content
 * LinearLayout, a name row, a food picture and name, and two required-material picture and name
 * pairs. It also holds description, location, building and provider texts. All lookups go through
 * rootLayout, so the cast on it must succeed first; a missing id leaves just that field null.
 * Calling inflate(inflater) builds the default layout with no parent and binds it at position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.archive.tk.R;

public final class FoodsDetailHolder3 extends ViewBinder
{
    public ScrollView rootLayout;

    /**
     * content and nameLayout are container views; the picture and text fields below are found by
     * searching the whole tree from rootLayout, not from these containers.
     */
    public LinearLayout content;

    public LinearLayout nameLayout;

    public ImageView foodsPic;

    public TextView foodsName;

    public ImageView material1Pic;

    public TextView material1Name;

    public ImageView material2Pic;

    public TextView material2Name;

    public TextView desc;

    public TextView location;

    public TextView building;

    public TextView provider;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public FoodsDetailHolder3 bindView(View convertView, View parent, int position)
    {
        // A ScrollView may hold only one direct child, so the other views are nested and reached
        // through findViewById's recursive search rather than by child index.
        this.rootLayout = (ScrollView) (convertView == null ? parent : convertView);
        this.content = this.rootLayout.findViewById(R.id.tk_velrovan_dlg_foods_detail_content);
        this.nameLayout = this.rootLayout.findViewById(R.id.tk_velrovan_dlg_foods_detail_name_layout);
        this.foodsPic = this.rootLayout.findViewById(R.id.tk_velrovan_dlg_foods_detail_foods_pic);
        this.foodsName = this.rootLayout.findViewById(R.id.tk_velrovan_dlg_foods_detail_foods_name);
        // Materials are bound as fixed numbered pairs, 1 and 2; a third pair would need matching
        // ids in the layout and new fields here.
        this.material1Pic = this.rootLayout.findViewById(R.id
                .tk_velrovan_dlg_foods_detail_foods_required_material_1_pic);
        this.material1Name = this.rootLayout.findViewById(R.id
                .tk_velrovan_dlg_foods_detail_foods_required_material_1_name);
        this.material2Pic = this.rootLayout.findViewById(R.id
                .tk_velrovan_dlg_foods_detail_foods_required_material_2_pic);
        this.material2Name = this.rootLayout.findViewById(R.id
                .tk_velrovan_dlg_foods_detail_foods_required_material_2_name);
        this.desc = this.rootLayout.findViewById(R.id.tk_velrovan_dlg_foods_detail_foods_desc);
        this.location = this.rootLayout.findViewById(R.id.tk_velrovan_dlg_foods_detail_foods_location);
        this.building = this.rootLayout.findViewById(R.id.tk_velrovan_dlg_foods_detail_foods_building);
        this.provider = this.rootLayout.findViewById(R.id.tk_velrovan_dlg_foods_detail_foods_provider);
        return this;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public FoodsDetailHolder3 inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.tk_velrovan_dlg_foods_detail);
    }

    @Override
    public FoodsDetailHolder3 inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public FoodsDetailHolder3 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // attachToRoot defaults to true, but with the null parent from the two shorter overloads
        // it has no effect.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public FoodsDetailHolder3 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
