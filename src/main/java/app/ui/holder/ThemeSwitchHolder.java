/*
 * Holds the theme switch layout. It has a CheckView for automatic mode, then a normal-or-dark row
 * with a text and a status image for each of the two modes and a divider image. inflate(inflater)
 * uses fragment_theme_switch_layout with no parent and true for attach. The four-argument overload
 * inflates and calls bindView, which casts the root to LinearLayout and looks up seven children by
 * id. The holder only finds these views and sets no listeners or state.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbera.android.widget.custom.CheckView;
import com.dalbera.lib.settings.R;
import com.dalbera.lib.widget.text.SolidTextView;

/** Holder for the theme switch layout. */
public final class ThemeSwitchHolder extends BaseViewHolder {

  public LinearLayout root;
  public CheckView automaticCheck;
  public LinearLayout normalOrDarkLayout;
  public SolidTextView normalText;
  public ImageView normalStatus;
  public ImageView divider;
  public SolidTextView darkText;
  public ImageView darkStatus;

  @Override
  public View getRootView() {
    return this.root;
  }

  @Override
  public ThemeSwitchHolder bindView(View root, View parent, int viewType) {
    this.root = (LinearLayout) (root != null ? root : parent);
    this.automaticCheck = this.root.findViewById(R.id.fragment_theme_switch_layout_automatic);
    this.normalOrDarkLayout = this.root.findViewById(R.id.fragment_theme_switch_layout_normal_or_dark);
    this.normalText = this.root.findViewById(R.id.fragment_theme_switch_layout_normal);
    this.normalStatus = this.root.findViewById(R.id.fragment_theme_switch_layout_normal_status);
    // The divider's id is layout_line, unlike the other ids, which share the
    // fragment_theme_switch_layout prefix. If more than one view under root has that id,
    // findViewById returns just one of them.
    this.divider = this.root.findViewById(R.id.layout_line);
    this.darkText = this.root.findViewById(R.id.fragment_theme_switch_layout_dark);
    this.darkStatus = this.root.findViewById(R.id.fragment_theme_switch_layout_dark_status);
    return this;
  }

  @Override
  public ThemeSwitchHolder inflate(LayoutInflater inflater) {
    return this.inflate(inflater, R.layout.fragment_theme_switch_layout);
  }

  @Override
  public ThemeSwitchHolder inflate(LayoutInflater inflater, int layoutResId) {
    return this.inflate(inflater, layoutResId, null);
  }

  @Override
  public ThemeSwitchHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
    return this.inflate(inflater, layoutResId, parent, true);
  }

  @Override
  public ThemeSwitchHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
    // With a non-null parent and attachToRoot true, LayoutInflater returns parent, so bindView
    // casts parent, not the inflated view.
    View view = inflater.inflate(layoutResId, parent, attachToRoot);
    return this.bindView(view, parent, 0);
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
