/*
 * Binds a floating tab panel: a TkFloatingQuadatiaLayout root holding a tab bar, an input view, a
 * content area, and three nested holders for the goods, foods and eggs sections. inflate(inflater)
 * supplies the default tab layout with no parent. The chain then inflates and calls bindView,
 * which first binds the plain children and then attaches a new nested holder to each section
 * sub-view. The fields are unset until bindView runs, and each bindView call replaces every nested
 * holder with a new instance.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaContentLayout;
import com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaLayout;
import com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaTabLayout;
import com.dalbera.archive.floating.GamePluginFloatingInputView;
import com.dalbera.archive.tk.R;

public final class QuadatiaTabHolder extends ViewBinder {

    public TkFloatingQuadatiaLayout quadatiaLayout;

    public TkFloatingQuadatiaTabLayout tabLayout;
    public GamePluginFloatingInputView inputView;
    public TkFloatingQuadatiaContentLayout contentLayout;

    public QuadatiaGoodsHolder goodsHolder;
    public QuadatiaFoodsBinding foodsHolder;
    public QuadatiaEggsHolder eggsHolder;

    @NonNull
    @Override
    public View getRootView() {
        return quadatiaLayout;
    }

    @Override
    public QuadatiaTabHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        // The layout's top view must be a TkFloatingQuadatiaLayout, or this cast throws.
        this.quadatiaLayout = (TkFloatingQuadatiaLayout) view;

        // The tab, input and content views are cast by assignment to their custom types, so a
        // mismatched view under any of these ids throws.
        this.tabLayout = this.quadatiaLayout.findViewById(R.id.tk_velrovan_main_tab_quadatia_tab);
        this.inputView = this.quadatiaLayout.findViewById(R.id.tk_velrovan_main_tab_quadatia_input);
        this.contentLayout = this.quadatiaLayout.findViewById(R.id.tk_velrovan_main_tab_quadatia_content);

        // The three section holders are different classes, and each attach receives only the
        // sub-view under its own id.
        this.goodsHolder = new QuadatiaGoodsHolder().attach(this.quadatiaLayout.findViewById(R.id.tk_velrovan_main_tab_quadatia_goods));
        this.foodsHolder = new QuadatiaFoodsBinding().attach(this.quadatiaLayout.findViewById(R.id.tk_velrovan_main_tab_quadatia_foods));
        this.eggsHolder = new QuadatiaEggsHolder().attach(this.quadatiaLayout.findViewById(R.id.tk_velrovan_main_tab_quadatia_eggs));
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public QuadatiaTabHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.tk_velrovan_main_tab_quadatia);
    }

    @Override
    public QuadatiaTabHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public QuadatiaTabHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public QuadatiaTabHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a non-null root with attachToRoot false keeps the inflated view detached while
        // still letting the inflater use the parent for layout parameters.
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
