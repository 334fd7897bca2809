/*
 * Binds a goods detail dialog with a ConstraintLayout root and keeps a close button, a picture and
 * five text views for name, description, location, building and provider. Callers inflate, then
 * set content and click handlers through the public fields. The fields stay null until bindView
 * has run. The inflate overloads add a default layout, a null parent and attachToRoot true before
 * LayoutInflater is called.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.archive.tk.R;

public final class GoodsDetailHolder extends ViewBinder {
    public ImageView closeButton;
    public TextView goodsBuilding;
    public TextView goodsDesc;
    public TextView goodsLocation;
    public TextView goodsName;
    public TextView goodsProvider;
    public ImageView goodsPic;
    public ConstraintLayout rootView;

    @Override
    public GoodsDetailHolder bindView(View view, View parent, int position) {
        // If view is null, parent is bound instead, and either one must be a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) (view == null ? parent : view);
        this.rootView = constraintLayout;
        // Every id is looked up under the same root, so passing a layoutId without one of these
        // ids leaves only the matching field null.
        this.closeButton = constraintLayout.findViewById(R.id.tk_dlg_goods_detail_close);
        this.goodsPic = this.rootView.findViewById(R.id.tk_dlg_goods_detail_goods_pic);
        this.goodsName = this.rootView.findViewById(R.id.tk_dlg_goods_detail_goods_name);
        this.goodsDesc = this.rootView.findViewById(R.id.tk_dlg_goods_detail_goods_desc);
        this.goodsLocation = this.rootView.findViewById(R.id.tk_dlg_goods_detail_goods_location);
        this.goodsBuilding = this.rootView.findViewById(R.id.tk_dlg_goods_detail_goods_building);
        this.goodsProvider = this.rootView.findViewById(R.id.tk_dlg_goods_detail_goods_provider);
        return this;
    }

    @Override
    public GoodsDetailHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_dlg_goods_detail);
    }

    @Override
    public GoodsDetailHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GoodsDetailHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * The position passed is always 0 on this inflation path.
     */
    @Override
    public GoodsDetailHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    /**
     * Returns the same constant for every instance.
     */
    @Override
    public int getViewType() {
        return 1;
    }
}
