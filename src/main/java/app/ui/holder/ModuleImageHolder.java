/*
 * Wraps a RoundedImageView that is the whole layout of a game module detail image item; it is both
 * the root and the only field. Inflation defaults to fragment_game_module_detail_item_image with
 * no parent, then binds the inflated view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.game_module.R;
import com.dalbera.lib.widget.icon.RoundedImageView;

/** Image holder for game module detail items. */
public final class ModuleImageHolder extends BaseViewHolder {

  public RoundedImageView imageView;

  @Override
  public View getRootView() {
    return this.imageView;
  }

  @Override
  public ModuleImageHolder bindView(View root, View parent, int viewType) {
    // Throws ClassCastException unless the chosen view is a RoundedImageView; it is root, or
    // parent when root is null.
    this.imageView = (RoundedImageView) (root != null ? root : parent);
    return this;
  }

  @Override
  public ModuleImageHolder inflate(LayoutInflater inflater) {
    return this.inflate(inflater, R.layout.fragment_game_module_detail_item_image);
  }

  @Override
  public ModuleImageHolder inflate(LayoutInflater inflater, int layoutResId) {
    return this.inflate(inflater, layoutResId, null);
  }

  @Override
  public ModuleImageHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
    // With a non-null parent, true here makes inflate return parent, which then must be a
    // RoundedImageView.
    return this.inflate(inflater, layoutResId, parent, true);
  }

  @Override
  public ModuleImageHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
    View view = inflater.inflate(layoutResId, parent, attachToRoot);
    return this.bindView(view, parent, 0);
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
