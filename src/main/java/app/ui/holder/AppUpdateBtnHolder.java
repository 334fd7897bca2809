/*
 * Wraps a single GameDownloadHorizontalIBtn that is the whole layout of the holder. Each inflate
 * overload fills in one default and forwards to the next. The four-argument overload inflates the
 * layout and hands the result to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;

import net.pro.playmods.R;

/** Update button holder. */
public final class AppUpdateBtnHolder extends BaseViewHolder {

  public GameDownloadHorizontalIBtn button;

  @Override
  public View getRootView() {
    return this.button;
  }

  @Override
  public AppUpdateBtnHolder bindView(View root, View parent, int viewType) {
    // Throws ClassCastException unless the chosen view is a GameDownloadHorizontalIBtn; it is
    // root, or parent when root is null.
    this.button = (GameDownloadHorizontalIBtn) (root != null ? root : parent);
    return this;
  }

  @Override
  public AppUpdateBtnHolder inflate(LayoutInflater inflater) {
    return this.inflate(inflater, R.layout.dlg_app_update_btn);
  }

  @Override
  public AppUpdateBtnHolder inflate(LayoutInflater inflater, int layoutResId) {
    return this.inflate(inflater, layoutResId, null);
  }

  @Override
  public AppUpdateBtnHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
    // With a non-null parent, true here makes LayoutInflater return the parent itself, so bindView
    // then receives the parent instead of the button.
    return this.inflate(inflater, layoutResId, parent, true);
  }

  @Override
  public AppUpdateBtnHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
    View view = inflater.inflate(layoutResId, parent, attachToRoot);
    return this.bindView(view, parent, 0);
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
