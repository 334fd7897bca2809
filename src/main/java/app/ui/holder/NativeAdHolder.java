/*
 * Holds a native ad dialog: a ConstraintLayout root, a FrameLayout container found by id, and a
 * close button image. The inflate overloads default to dlg_native_ad, no parent and attachToParent
 * true before inflating and binding.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.pro.playmods.R;

public final class NativeAdHolder extends BaseViewHolder {

  public ConstraintLayout root;

  public FrameLayout adContainer;
  public ImageView closeButton;

  @Override
  public View getRootView() {
    return this.root;
  }

  @Override
  public NativeAdHolder bindView(View view, View parent, int viewType) {
    this.root = (ConstraintLayout) (view != null ? view : parent);

    // The container is a FrameLayout under root, and this holder puts nothing into it.
    this.adContainer = this.root.findViewById(R.id.dlg_native_ad_content);
    this.closeButton = this.root.findViewById(R.id.dlg_native_ad_close);

    return this;
  }

  @Override
  public NativeAdHolder inflate(LayoutInflater inflater) {
    return inflate(inflater, R.layout.dlg_native_ad);
  }

  @Override
  public NativeAdHolder inflate(LayoutInflater inflater, int layoutId) {
    return inflate(inflater, layoutId, null);
  }

  @Override
  public NativeAdHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
    // attachToParent true with a non-null parent makes LayoutInflater return parent. Parent then
    // becomes root and must be a ConstraintLayout.
    return inflate(inflater, layoutId, parent, true);
  }

  @Override
  public NativeAdHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
    View rawView = inflater.inflate(layoutId, parent, attachToParent);
    return this.bindView(rawView, parent, 0);
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
