/*
 * Wraps one TextView that is the entire layout of a game detail info entry, so getRootView and
 * textView return the same object. The inflate overloads add the default layout, a null parent and
 * attachToRoot true, then inflate and bind.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.pro.playmods.R;

/** Text holder for game detail info. */
public final class GameDetailInfoHolder extends BaseViewHolder {

  public TextView textView;

  @Override
  public View getRootView() {
    return this.textView;
  }

  @Override
  public GameDetailInfoHolder bindView(View root, View parent, int viewType) {
    // The cast throws ClassCastException unless the chosen view is a TextView; it is root, or
    // parent when root is null.
    this.textView = (TextView) (root != null ? root : parent);
    return this;
  }

  @Override
  public GameDetailInfoHolder inflate(LayoutInflater inflater) {
    return this.inflate(inflater, R.layout.fragment_game_detail_info_toca);
  }

  @Override
  public GameDetailInfoHolder inflate(LayoutInflater inflater, int layoutResId) {
    return this.inflate(inflater, layoutResId, null);
  }

  @Override
  public GameDetailInfoHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
    return this.inflate(inflater, layoutResId, parent, true);
  }

  @Override
  public GameDetailInfoHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
    View view = inflater.inflate(layoutResId, parent, attachToRoot);
    return this.bindView(view, parent, 0);
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
