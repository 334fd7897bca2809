/*
 * Inflates one xapk file list row and keeps its icon, name, version, type and size texts, a
 * RatioColorFilterImageView more button and a button text in public fields. inflate(inflater)
 * defaults to fragment_xapk_file_item with no parent. The shorter overloads add a default each,
 * and the four-argument one inflates and passes the result to bindView. The fields start null
 * until bindView sets them.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.splits.R;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

/** Item holder for xapk file entry. */
public final class XapkFileItemHolder extends BaseViewHolder {

  public LinearLayout root;
  public ImageView icon;
  public TextView nameText;
  public TextView versionText;
  public TextView typeText;
  public TextView sizeText;
  public RatioColorFilterImageView moreButton;
  public TextView btnText;

  @Override
  public View getRootView() {
    return this.root;
  }

  @Override
  public XapkFileItemHolder bindView(View view, View parent, int viewType) {
    // A null view falls back to parent, and the chosen view must be a LinearLayout or the cast
    // throws.
    this.root = (LinearLayout) (view != null ? view : parent);
    this.icon = this.root.findViewById(R.id.fragment_xapk_file_item_icon);
    this.nameText = this.root.findViewById(R.id.fragment_xapk_file_item_name);
    this.versionText = this.root.findViewById(R.id.fragment_xapk_file_item_ver);
    this.typeText = this.root.findViewById(R.id.fragment_xapk_file_item_type);
    this.sizeText = this.root.findViewById(R.id.fragment_xapk_file_item_size);
    this.moreButton = this.root.findViewById(R.id.fragment_xapk_file_item_more);
    // btnText is a TextView found by its own id, distinct from moreButton, which is an image view.
    this.btnText = this.root.findViewById(R.id.fragment_xapk_file_item_btn);
    return this;
  }

  @Override
  public XapkFileItemHolder inflate(LayoutInflater inflater) {
    return inflate(inflater, R.layout.fragment_xapk_file_item);
  }

  @Override
  public XapkFileItemHolder inflate(LayoutInflater inflater, int layoutId) {
    return inflate(inflater, layoutId, null);
  }

  @Override
  public XapkFileItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
    // attachToRoot true with a non-null parent makes LayoutInflater return parent, so root then
    // refers to parent and not to the row.
    return inflate(inflater, layoutId, parent, true);
  }

  @Override
  public XapkFileItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
    View rawView = inflater.inflate(layoutId, parent, attachToRoot);
    return this.bindView(rawView, parent, 0);
  }

  @Override
  public int getViewType() {
    // Always 1, ignoring the viewType passed to bindView.
    return 1;
  }
}
