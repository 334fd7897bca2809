/*
 * Binds the request-mods recommendation panel. The inflate chain defaults to its layout, a null
 * parent and attach=true. bindView casts the root to ConstraintLayout, finds the header and the
 * recommend button, and wraps the shared layout_recycleview subtree in a nested
 * RecycleViewBinding. The list is reached through recommendList.recyclerView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class RequestModsRecommendBinding extends ViewBinder {
    public ConstraintLayout rootLayout;

    /**
     * The header's own children are not bound here and are reached through this field.
     */
    public LinearLayout headerLayout;
    public RecycleViewBinding recommendList;
    public SolidTextView recommendButton;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public RequestModsRecommendBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (ConstraintLayout) (view == null ? parent : view);
        headerLayout = rootLayout.findViewById(R.id.fragment_request_mods_recommend_header);
        // Creates a new RecycleViewBinding on each bind; findViewById returns the first view with
        // this shared id in the tree.
        recommendList = new RecycleViewBinding().attach(rootLayout.findViewById(R.id.layout_recycleview));
        recommendButton = rootLayout.findViewById(R.id.fragment_request_mods_recommend_btn);
        return this;
    }

    @Override
    public RequestModsRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_request_mods_recommend);
    }

    @Override
    public RequestModsRecommendBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public RequestModsRecommendBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RequestModsRecommendBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        // Constant 1.
        return 1;
    }
}
