/*
 * Binds a screen made of a LinearLayout root, a nested HorizontalImageHolder, a recommendation
 * title, a nested RecycleViewBinding for a list and a FrameLayout meant to hold ad content. The
 * inflate overloads default to fragment_request_app_update_suc, a null parent and attachToRoot
 * true, and end in bindView, which fills every field.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;

public final class RequestAppUpdateSuccessHolder extends ViewBinder
{

    public LinearLayout root;
    public HorizontalImageHolder horizontalLayout;
    public TextView recommendTitle;
    public RecycleViewBinding recycleList;
    public FrameLayout adContent;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public RequestAppUpdateSuccessHolder bindView(View rootView, View parent, int viewType) {
        // Falls back to parent when rootView is null; the view must be a LinearLayout or the cast
        // throws ClassCastException.
        this.root = (LinearLayout) (rootView == null ? parent : rootView);
        // The imported R here is com.dalbera.lib.R, which supplies only the layout_horizontal_10
        // id; every other id and the default layout are qualified with net.pro.playmods.R.
        this.horizontalLayout = new HorizontalImageHolder().attach(this.root.findViewById(R.id.layout_horizontal_10));
        this.recommendTitle = this.root.findViewById(net.pro.playmods.R.id.fragment_request_app_update_suc_recommend_title);
        this.recycleList = new RecycleViewBinding().attach(this.root.findViewById(net.pro.playmods.R.id.layout_recycleview));
        this.adContent = this.root.findViewById(net.pro.playmods.R.id.fragment_request_app_update_suc_ad_content);
        return this;
    }

    @Override
    public RequestAppUpdateSuccessHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, net.pro.playmods.R.layout.fragment_request_app_update_suc);
    }

    @Override
    public RequestAppUpdateSuccessHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public RequestAppUpdateSuccessHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RequestAppUpdateSuccessHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
