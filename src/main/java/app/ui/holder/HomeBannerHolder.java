/*
 * Wraps the home banner item: a FrameLayout root and an inner FrameLayout, bannerContent, found by
 * id beneath it. The inflate chain supplies the default layout, no parent and attachToRoot true,
 * then inflates and binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.pro.playmods.R;

/** Item holder for home banner. */
public final class HomeBannerHolder extends BaseViewHolder {

  public FrameLayout root;
  public FrameLayout bannerContent;

  @Override
  public View getRootView() {
    return this.root;
  }

  @Override
  public HomeBannerHolder bindView(View root, View parent, int viewType) {
    this.root = (FrameLayout) (root != null ? root : parent);
    // The inner container is a separate FrameLayout from root. If the layout lacks this id,
    // bannerContent is left null.
    this.bannerContent = this.root.findViewById(R.id.fragment_home_item_banner_content);
    return this;
  }

  @Override
  public HomeBannerHolder inflate(LayoutInflater inflater) {
    return this.inflate(inflater, R.layout.fragment_home_item_banner);
  }

  @Override
  public HomeBannerHolder inflate(LayoutInflater inflater, int layoutResId) {
    return this.inflate(inflater, layoutResId, null);
  }

  @Override
  public HomeBannerHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
    return this.inflate(inflater, layoutResId, parent, true);
  }

  @Override
  public HomeBannerHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
    View view = inflater.inflate(layoutResId, parent, attachToRoot);
    return this.bindView(view, parent, 0);
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
