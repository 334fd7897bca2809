/*
 * Inflates one gift code row and keeps its game icon, name, code and description texts and copy
 * button in public fields. inflate(inflater) supplies fragment_my_gift_code_item and no parent,
 * and each shorter overload forwards to the next. The four-argument overload inflates and binds,
 * and the fields stay null until bindView has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

/** Item holder for a gift code. */
public final class GiftCodeItemHolder extends BaseViewHolder {

  public ConstraintLayout root;
  public GameIconView iconView;
  public AppCompatTextView nameText;
  public AppCompatTextView codeText;
  public AppCompatTextView descText;
  public SolidTextView copyButton;

  @Override
  public View getRootView() {
    return this.root;
  }

  @Override
  public GiftCodeItemHolder bindView(View root, View parent, int viewType) {
    // root takes the inflated view, or parent when that is null, and it must be a
    // ConstraintLayout.
    this.root = (ConstraintLayout) (root != null ? root : parent);
    // findViewById searches the whole subtree under root and returns null for an id not in it, so
    // a layout without one of these ids leaves that field null.
    this.iconView = this.root.findViewById(R.id.fragment_my_gift_code_item_icon);
    this.nameText = this.root.findViewById(R.id.fragment_my_gift_code_item_name);
    this.codeText = this.root.findViewById(R.id.fragment_my_gift_code_item_code);
    this.descText = this.root.findViewById(R.id.fragment_my_gift_code_item_desc);
    this.copyButton = this.root.findViewById(R.id.fragment_my_gift_code_item_copy);
    return this;
  }

  @Override
  public GiftCodeItemHolder inflate(LayoutInflater inflater) {
    return this.inflate(inflater, R.layout.fragment_my_gift_code_item);
  }

  @Override
  public GiftCodeItemHolder inflate(LayoutInflater inflater, int layoutResId) {
    return this.inflate(inflater, layoutResId, null);
  }

  @Override
  public GiftCodeItemHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
    // Attach defaults to true. With a non-null parent, LayoutInflater returns parent instead of
    // the row, and root then refers to parent.
    return this.inflate(inflater, layoutResId, parent, true);
  }

  @Override
  public GiftCodeItemHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
    View view = inflater.inflate(layoutResId, parent, attachToRoot);
    return this.bindView(view, parent, 0);
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
