/*
 * Binds a scrolling detail view and caches a dozen child views. These are the content and name
 * layouts, a picture with its name, two material icon-and-name pairs, and description, location,
 * building and provider texts. Any inflate overload ends in the four-argument form, which inflates
 * the layout and passes its root to bindView. bindView looks up each child once so callers can
 * fill them without further searches.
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

public final class FoodsDetailHolder extends ViewBinder {

    /**
     * Root of the bound hierarchy and the value getRootView returns; every lookup in bindView
     * starts from it.
     */
    public ScrollView scrollRoot;
    public LinearLayout contentLayout;
    public LinearLayout nameLayout;
    public ImageView picIcon;
    public TextView nameText;
    public ImageView material1Icon;
    public TextView material1Text;
    public ImageView material2Icon;
    public TextView material2Text;
    public TextView descText;
    public TextView locationText;
    public TextView buildingText;
    public TextView providerText;

    @Override
    public View getRootView() {
        return scrollRoot;
    }

    @Override
    public FoodsDetailHolder bindView(View itemView, View parentView, int viewType) {
        // Uses parentView only when itemView is null; the chosen view must be a ScrollView.
        scrollRoot = (ScrollView) (itemView != null ? itemView : parentView);

        contentLayout = scrollRoot.findViewById(R.id.dlg_tk_velrovan_foods_detail_content);
        nameLayout = scrollRoot.findViewById(R.id.dlg_tk_velrovan_foods_detail_name_layout);
        picIcon = scrollRoot.findViewById(R.id.dlg_tk_velrovan_foods_detail_foods_pic);
        nameText = scrollRoot.findViewById(R.id.dlg_tk_velrovan_foods_detail_foods_name);
        // Materials come in numbered pairs, each an icon followed by its name text, with ids that
        // differ only in the number.
        material1Icon = scrollRoot.findViewById(R.id.dlg_tk_velrovan_foods_detail_foods_required_material_1_pic);
        material1Text = scrollRoot.findViewById(R.id.dlg_tk_velrovan_foods_detail_foods_required_material_1_name);
        material2Icon = scrollRoot.findViewById(R.id.dlg_tk_velrovan_foods_detail_foods_required_material_2_pic);
        material2Text = scrollRoot.findViewById(R.id.dlg_tk_velrovan_foods_detail_foods_required_material_2_name);
        // Each of the remaining text fields is null if the layout lacks its id.
        descText = scrollRoot.findViewById(R.id.dlg_tk_velrovan_foods_detail_foods_desc);
        locationText = scrollRoot.findViewById(R.id.dlg_tk_velrovan_foods_detail_foods_location);
        buildingText = scrollRoot.findViewById(R.id.dlg_tk_velrovan_foods_detail_foods_building);
        providerText = scrollRoot.findViewById(R.id.dlg_tk_velrovan_foods_detail_foods_provider);

        return this;
    }

    @Override
    public FoodsDetailHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_tk_velrovan_foods_detail);
    }

    @Override
    public FoodsDetailHolder inflate(LayoutInflater inflater, int resourceId) {
        return inflate(inflater, resourceId, null);
    }

    @Override
    public FoodsDetailHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public FoodsDetailHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        // Example: inflate(inflater) reaches here with the default detail layout, parent null and
        // flag true. A null parent makes LayoutInflater return the layout root, which bindView
        // receives with parentView null.
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
