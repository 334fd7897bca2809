/*
 * Binds the home image-carousel item: a FrameLayout root holding a background image, a
 * NoneBarLayout placeholder and a LooperViewPager. Callers inflate through the overload chain or
 * call bindView on an existing view, then read the public fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalbera.lib.widget.actionbar.NoneBarLayout;
import com.dalbera.lib.widget.viewpager.LooperViewPager;

import net.pro.playmods.R;

public final class HomeCarouselHolder extends BaseViewHolder {
    public FrameLayout root;
    public ImageView background;
    public NoneBarLayout placeholder;
    public LooperViewPager pager;


    @Override
    public HomeCarouselHolder bindView(View view, View defaultView, int type) {
        // When view is null the fallback defaultView is cast, so a caller passing null must supply
        // a FrameLayout as defaultView.
        this.root = (FrameLayout) (null == view ? defaultView : view);
        this.background = this.root.findViewById(R.id.fragment_home_item_image_carousel_bg);
        this.placeholder = this.root.findViewById(R.id.fragment_home_item_image_carousel_placeholder);
        this.pager = this.root.findViewById(R.id.fragment_home_item_image_carousel_pager);
        return this;
    }

    @Override
    public HomeCarouselHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_item_image_carousel);
    }

    @Override
    public HomeCarouselHolder inflate(
            LayoutInflater inflater, int layoutResId
    ) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public HomeCarouselHolder inflate(
            LayoutInflater inflater,
            int layoutResId,
            ViewGroup parent
    ) {
        // attachToRoot true changes anything only once a caller supplies a non-null parent, and
        // then the inflater returns that parent to bindView.
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public HomeCarouselHolder inflate(
            LayoutInflater inflater,
            int layoutResId, ViewGroup parent, boolean attachToRoot
    ) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        // bindView's return value is dropped and this returned instead; both are the same object
        // since bindView returns this.
        this.bindView(view, parent, 0);
        return this;
    }

    @Override
    public View getRootView() {
        return this.root;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
