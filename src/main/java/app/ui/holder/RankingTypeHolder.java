/*
 * Holds a ranking type section: a LinearLayout root with a HorizontalScrollView, a PagerTabLayout
 * and a pager wrapped by a nested ViewPagerHolder2. The no-argument inflate uses
 * fragment_home_ranking_type_layout with no parent. Each overload adds a default and the chain
 * ends in one that inflates and binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.tabwidget.PagerTabLayout;

import net.pro.playmods.R;

/** Ranking type holder. */
public final class RankingTypeHolder extends BaseViewHolder {

  public LinearLayout root;
  public HorizontalScrollView tabScroll;
  public PagerTabLayout tabContent;
  public ViewPagerHolder2 pager;

  @Override
  public View getRootView() {
    return this.root;
  }

  @Override
  public RankingTypeHolder bindView(View root, View parent, int viewType) {
    this.root = (LinearLayout) (root != null ? root : parent);
    this.tabScroll = this.root.findViewById(R.id.fragment_home_ranking_type_layout_tab_scroll);
    this.tabContent = this.root.findViewById(R.id.fragment_home_ranking_type_layout_tab_content);
    // The view with id layout_viewpager is passed to a new ViewPagerHolder2's attach, and pager
    // keeps what attach returns.
    this.pager = new ViewPagerHolder2().attach(this.root.findViewById(R.id.layout_viewpager));
    return this;
  }

  @Override
  public RankingTypeHolder inflate(LayoutInflater inflater) {
    return this.inflate(inflater, R.layout.fragment_home_ranking_type_layout);
  }

  @Override
  public RankingTypeHolder inflate(LayoutInflater inflater, int layoutResId) {
    return this.inflate(inflater, layoutResId, null);
  }

  @Override
  public RankingTypeHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
    // true is the default attach flag. With a non-null parent, inflate returns parent, which then
    // must be a LinearLayout.
    return this.inflate(inflater, layoutResId, parent, true);
  }

  @Override
  public RankingTypeHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
    View view = inflater.inflate(layoutResId, parent, attachToRoot);
    return this.bindView(view, parent, 0);
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
