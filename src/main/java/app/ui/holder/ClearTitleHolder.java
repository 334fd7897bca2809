/*
 * Inflates the clear-page title layout and caches its title text, arrow image, description text
 * and refresh icon in public fields for callers to fill in. The inflate overloads chain from
 * fewest to most arguments, adding the default layout, a null parent and attachToRoot true in
 * turn. The last overload passes whatever LayoutInflater returns to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.android.widget.icon.RefreshIconView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

/** Title holder for clear page. */
public final class ClearTitleHolder extends BaseViewHolder {

  public CustomConstraintLayout root;
  public TextView titleText;
  public ImageView arrowImage;
  public TextView descText;
  public RefreshIconView refreshIcon;

  @Override
  public View getRootView() {
    return this.root;
  }

  @Override
  public ClearTitleHolder bindView(View rootView, View parent, int viewType) {
    // The root must be a CustomConstraintLayout or the cast throws. The four lookups below all
    // search under it, and an id absent from the inflated layout leaves its field null.
    this.root = (CustomConstraintLayout) (rootView != null ? rootView : parent);
    this.titleText = this.root.findViewById(R.id.fragment_app_clear_title_has_select_title);
    this.arrowImage = this.root.findViewById(R.id.fragment_app_clear_title_has_select_arrow);
    this.descText = this.root.findViewById(R.id.fragment_app_clear_title_has_select_desc);
    this.refreshIcon = this.root.findViewById(R.id.fragment_app_clear_title_has_select_refresh);
    return this;
  }

  @Override
  public ClearTitleHolder inflate(LayoutInflater inflater) {
    return inflate(inflater, R.layout.fragment_app_clear_title_has_select);
  }

  @Override
  public ClearTitleHolder inflate(LayoutInflater inflater, int layoutResId) {
    return inflate(inflater, layoutResId, null);
  }

  @Override
  public ClearTitleHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
    return inflate(inflater, layoutResId, parent, true);
  }

  @Override
  public ClearTitleHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
    View rawView = inflater.inflate(layoutResId, parent, attachToRoot);
    return bindView(rawView, parent, 0);
  }

  @Override
  public int getViewType() {
    // Always 1, while bindView ignores the viewType it is given, which is 0 from inflate.
    return 1;
  }
}
