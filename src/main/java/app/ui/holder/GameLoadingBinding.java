/*
 * Binds a NestedScrollView root holding a LottieAnimationView loading animation and a notice text.
 * The inflate overloads supply the default layout, a null parent and attachToParent true in turn.
 * The last overload inflates and calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalbera.archive.R;
import androidx.core.widget.NestedScrollView;

public final class GameLoadingBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public NestedScrollView root;

    @Override
    public View getRootView() {
        return root;
    }

    /**
     * Null until bindView runs. Afterwards it is null only if the bound layout has no view with id
     * game_plugin_loading_layout_loading.
     */
    public LottieAnimationView loadingAnimation;

    public TextView noticeText;


    @Override
    public GameLoadingBinding bindView(View contentView, View root, int viewType) {
        // contentView wins over root; the chosen view must be a NestedScrollView (such as
        // CustomNestedScrollView).
        this.root = (NestedScrollView) (contentView != null ? contentView : root);
        this.loadingAnimation = getRootView().findViewById(R.id.game_plugin_loading_layout_loading);
        this.noticeText = getRootView().findViewById(R.id.game_plugin_loading_layout_notice);
        return this;
    }

    @Override
    public GameLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.game_plugin_loading_layout);
    }

    @Override
    public GameLoadingBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public GameLoadingBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public GameLoadingBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resId, parent, attachToParent);
        // The inflated view goes in as contentView, and parent is passed only as the fallback root
        // for bindView.
        return bindView(root, parent, 0);
    }
}
