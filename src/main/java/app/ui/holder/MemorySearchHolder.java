/*
 * Holds the views of the install memory search dialog: a ConstraintLayout root with a
 * background-loading text, a CustomCircleProgressBar and a LoadingView. The inflate overloads add,
 * in turn, the default layout dlg_vs_install_memory_search, a null parent and attachToParent true.
 * The last overload inflates and passes the result to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.loading.LoadingView;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.custom.CustomCircleProgressBar;

/**
 * Fields start null, and bindView, reached directly or through an inflate overload, is what sets
 * them.
 */
public final class MemorySearchHolder extends BaseViewHolder {

  public ConstraintLayout root;

  public TextView backgroundLoadingText;
  public CustomCircleProgressBar progressBar;
  public LoadingView loadingIcon;

  @Override
  public View getRootView() {
    return this.root;
  }

  @Override
  public MemorySearchHolder bindView(View view, View parent, int viewType) {
    // A null view falls back to parent. Either way the chosen view must be a ConstraintLayout, or
    // the cast throws.
    this.root = (ConstraintLayout) (view != null ? view : parent);

    this.backgroundLoadingText = this.root.findViewById(R.id.dlg_vs_install_memory_search_background_loading);
    this.progressBar = this.root.findViewById(R.id.dlg_vs_install_memory_search_progress);
    this.loadingIcon = this.root.findViewById(R.id.dlg_vs_install_memory_search_loading_icon);

    return this;
  }

  @Override
  public MemorySearchHolder inflate(LayoutInflater inflater) {
    return inflate(inflater, R.layout.dlg_vs_install_memory_search);
  }

  @Override
  public MemorySearchHolder inflate(LayoutInflater inflater, int layoutId) {
    return inflate(inflater, layoutId, null);
  }

  @Override
  public MemorySearchHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
    return inflate(inflater, layoutId, parent, true);
  }

  @Override
  public MemorySearchHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
    // When parent is non-null and attachToParent is true, LayoutInflater returns parent, so the
    // lookups then run over parent's whole subtree.
    View rawView = inflater.inflate(layoutId, parent, attachToParent);
    return this.bindView(rawView, parent, 0);
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
