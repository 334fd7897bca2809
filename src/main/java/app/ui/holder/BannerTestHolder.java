/*
 * Binds a LinearLayout test screen holding a FrameLayout ad container and four model text views. A
 * caller either inflates through the overload chain, which ends in bindView, or calls bindView on
 * a tree it already has. The fields hold views only after one of these has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.ad.audience.R;

public final class BannerTestHolder extends ViewBinder {

    public LinearLayout layout;
    public FrameLayout adContainer;
    public TextView model1Text;
    public TextView model2Text;
    public TextView model3Text;
    public TextView model4Text;

    @Override
    public View getRootView() {
        return layout;
    }

    @Override
    public BannerTestHolder bindView(View root, View parent, int viewType) {
        // A non-null root wins over parent, and the cast requires the chosen view to be a
        // LinearLayout.
        layout = (LinearLayout) (root != null ? root : parent);
        // Each model text is looked up by its own id, the first one without a numeric suffix.
        adContainer = layout.findViewById(R.id.fragment_banner_test_ad);
        model1Text = layout.findViewById(R.id.fragment_banner_test_model);
        model2Text = layout.findViewById(R.id.fragment_banner_test_model2);
        model3Text = layout.findViewById(R.id.fragment_banner_test_model3);
        model4Text = layout.findViewById(R.id.fragment_banner_test_model4);
        return this;
    }

    @Override
    public BannerTestHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_banner_test);
    }

    @Override
    public BannerTestHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public BannerTestHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public BannerTestHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                               boolean attachNow) {
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
