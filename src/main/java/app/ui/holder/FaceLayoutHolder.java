/*
 * Binds a layout that combines image views, a nested pager holder and a circle indicator, keeping
 * each as a public field. inflate(inflater) passes the default layout down the overload chain with
 * a null parent. bindView then finds every child under the cast LinearLayout root. The pager and
 * the indicator are bound as separate fields, so code that links them must run after bindView
 * returns.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.android.widget.custom.CircleFlowIndicator;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

import net.pro.playmods.R;

public final class FaceLayoutHolder extends ViewBinder {

    public LinearLayout rootLayout;

    public LinearLayout lineLayout;
    public RatioColorFilterImageView faceImage;
    public RatioColorFilterImageView imageView;
    public LinearLayout linearLayout;
    
    public ViewPagerHolder2 viewPagerHolder;
    public CircleFlowIndicator indicator;

    @NonNull
    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public FaceLayoutHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        this.rootLayout = (LinearLayout) view;
        // Plain children are looked up first, and each field is null if its id is missing from the
        // inflated layout.
        this.lineLayout = this.rootLayout.findViewById(R.id.fragment_face_layout_line);
        this.faceImage = this.rootLayout.findViewById(R.id.fragment_face_layout_face);
        this.imageView = this.rootLayout.findViewById(R.id.fragment_face_layout_image);
        this.linearLayout = this.rootLayout.findViewById(R.id.fragment_face_linear_layout);
        
        // Builds a new ViewPagerHolder2 on every bindView call and hands it the sub-view with the
        // pager id; the value attach returns is what gets stored.
        this.viewPagerHolder = new ViewPagerHolder2().attach(this.rootLayout.findViewById(R.id.layout_viewpager));
        this.indicator = this.rootLayout.findViewById(R.id.fragment_face_layout_indicator);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public FaceLayoutHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_face_layout);
    }

    @Override
    public FaceLayoutHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public FaceLayoutHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public FaceLayoutHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        // With root null, the inflater returns the newly built top view, and bindView casts that
        // view to LinearLayout.
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
