/*
 * Caches the views of a goods-detail dialog whose outermost view is a ScrollView. The ScrollView
 * holds a content column with a picture and the name, description, location, building and provider
 * texts. bindView treats the ScrollView as the root and finds each child under it, and getRootView
 * returns that ScrollView. All inflate overloads pass their defaults down to the four-argument
 * one, which inflates the layout and then binds it.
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

public final class GoodsDetailDialogHolder extends ViewBinder {
    public ScrollView scrollView;

    public LinearLayout content;

    public ImageView picture;

    public TextView name;

    public TextView desc;

    public TextView location;

    public TextView building;

    public TextView provider;

    @Override
    public View getRootView() {
        return scrollView;
    }

    @Override
    public GoodsDetailDialogHolder bindView(View view, View defParent, int position) {
        // The root field here is named scrollView; a null view makes defParent the root, and that
        // view must also be a ScrollView.
        this.scrollView = (ScrollView) (view != null ? view : defParent);

        // Each lookup searches the whole subtree under the ScrollView, so the children inside
        // content are found directly rather than through content.
        this.content = this.scrollView.findViewById(R.id.dlg_tk_velrovan_goods_detail_content);
        this.picture = this.scrollView.findViewById(R.id.dlg_tk_velrovan_goods_detail_pic);
        this.name = this.scrollView.findViewById(R.id.dlg_tk_velrovan_goods_detail_name);
        this.desc = this.scrollView.findViewById(R.id.dlg_tk_velrovan_goods_detail_desc);
        this.location = this.scrollView.findViewById(R.id.dlg_tk_velrovan_goods_detail_location);
        this.building = this.scrollView.findViewById(R.id.dlg_tk_velrovan_goods_detail_building);
        this.provider = this.scrollView.findViewById(R.id.dlg_tk_velrovan_goods_detail_provider);

        return this;
    }

    @Override
    public GoodsDetailDialogHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.dlg_tk_velrovan_goods_detail);
    }

    @Override
    public GoodsDetailDialogHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public GoodsDetailDialogHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public GoodsDetailDialogHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
