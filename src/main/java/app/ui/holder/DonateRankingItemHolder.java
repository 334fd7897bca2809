/*
 * Builds one ranking list row. It inflates the item layout, keeps its name, donation and praise
 * views, and nests a DonateRankingHeadHolder for the head sub-layout. Inflate overloads fill in
 * the default layout, a null parent and attachToRoot true before the four-argument overload
 * inflates and calls bindView. The fields start null, and bindView is what sets them.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.pro.playmods.R;

/** Ranking item holder. */
public final class DonateRankingItemHolder extends BaseViewHolder {

  public ConstraintLayout root;
  public DonateRankingHeadHolder headList;
  public TextView nameText;
  public LinearLayout donateLayout;
  public TextView donateNumText;
  public TextView praiseText;

  @Override
  public View getRootView() {
    return this.root;
  }

  @Override
  public DonateRankingItemHolder bindView(View root, View parent, int viewType) {
    this.root = (ConstraintLayout) (root != null ? root : parent);
    // The head sub-layout found by id is passed to a new DonateRankingHeadHolder's attach, and
    // headList keeps what attach returns, so head views are reached through that nested holder.
    this.headList = new DonateRankingHeadHolder().attach(this.root.findViewById(R.id.fragment_donate_ranking_list_item_head_layout));
    this.nameText = this.root.findViewById(R.id.fragment_donate_ranking_list_item_name);
    this.donateLayout = this.root.findViewById(R.id.fragment_donate_ranking_list_item_donate_layout);
    this.donateNumText = this.root.findViewById(R.id.fragment_donate_ranking_list_item_donate_num);
    this.praiseText = this.root.findViewById(R.id.fragment_donate_ranking_list_item_praise);
    return this;
  }

  @Override
  public DonateRankingItemHolder inflate(LayoutInflater inflater) {
    return this.inflate(inflater, R.layout.fragment_donate_ranking_list_item);
  }

  @Override
  public DonateRankingItemHolder inflate(LayoutInflater inflater, int layoutResId) {
    return this.inflate(inflater, layoutResId, null);
  }

  @Override
  public DonateRankingItemHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
    return this.inflate(inflater, layoutResId, parent, true);
  }

  @Override
  public DonateRankingItemHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
    // When parent is non-null and attachToRoot is true, LayoutInflater returns parent instead of
    // the inflated row. bindView then casts and searches the parent.
    View view = inflater.inflate(layoutResId, parent, attachToRoot);
    return this.bindView(view, parent, 0);
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
