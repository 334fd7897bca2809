/*
 * Binds a LinearLayout root and the content frame inside it, exposing both as public fields.
 * Inflation runs from the shortest overload through to the four-argument form, which inflates the
 * layout and hands the result to bindView. Callers that already hold a matching view can call
 * bindView directly.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.ad.applovin.R;
import com.dalbera.lib.widget.custom.CustomFrameLayout;

public final class ManualNativeAdApkDownBinding extends ViewBinder {

    public LinearLayout root;
    public CustomFrameLayout content;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ManualNativeAdApkDownBinding bindView(View customView, View defaultView, int viewType) {
        // customView is used when non-null, and otherwise defaultView. The result must be a
        // LinearLayout.
        this.root = (LinearLayout) (customView == null ? defaultView : customView);
        // The content frame is found by id beneath root. It is null if the layout lacks that id.
        this.content = root.findViewById(R.id.fragment_manual_native_ad_apk_down_content);
        return this;
    }

    @Override
    public ManualNativeAdApkDownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_manual_native_ad_apk_down);
    }

    @Override
    public ManualNativeAdApkDownBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public ManualNativeAdApkDownBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public ManualNativeAdApkDownBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        // Constant 1 for every instance.
        return 1;
    }
}
