/*
 * Builds the eggs tab by inflating tk_velrovan_main_tab_quadatia_eggs and keeping its root as a
 * TkFloatingQuadatiaEggsLayout. The swipe list inside that root goes to a nested
 * GameSwipeListBinder. The inflate overloads add defaults one at a time, and the four-argument one
 * inflates and calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaEggsLayout;
import com.dalbera.archive.tk.R;

/** Holder for the eggs encyclopedia tab. */
public final class QuadatiaEggsHolder extends BaseViewHolder {

  public TkFloatingQuadatiaEggsLayout eggsLayout;
  public GameSwipeListBinder eggsList;

  @Override
  public View getRootView() {
    return this.eggsLayout;
  }

  @Override
  public QuadatiaEggsHolder bindView(View root, View parent, int viewType) {
    // With a non-null parent and attachToRoot true, this receives the parent, which then has to be
    // a TkFloatingQuadatiaEggsLayout.
    this.eggsLayout = (TkFloatingQuadatiaEggsLayout) (root != null ? root : parent);
    // The list view is located by the id game_plugin_swipe_list under eggsLayout and given to a
    // new GameSwipeListBinder through attach. eggsList holds what attach returns.
    this.eggsList = new GameSwipeListBinder().attach(this.eggsLayout.findViewById(R.id.game_plugin_swipe_list));
    return this;
  }

  @Override
  public QuadatiaEggsHolder inflate(LayoutInflater inflater) {
    return this.inflate(inflater, R.layout.tk_velrovan_main_tab_quadatia_eggs);
  }

  @Override
  public QuadatiaEggsHolder inflate(LayoutInflater inflater, int layoutResId) {
    return this.inflate(inflater, layoutResId, null);
  }

  @Override
  public QuadatiaEggsHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
    return this.inflate(inflater, layoutResId, parent, true);
  }

  @Override
  public QuadatiaEggsHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
    View view = inflater.inflate(layoutResId, parent, attachToRoot);
    return this.bindView(view, parent, 0);
  }

  @Override
  public int getViewType() {
    // Always 1; bindView receives 0 from inflate and does not read it.
    return 1;
  }
}
