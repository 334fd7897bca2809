/*
 * Holds a two-button dialog: a FrameLayout root with cancel and sure buttons of type BigIconBtn
 * found beneath it. The inflate overloads supply dlg_tk_two_btn, a null parent and attachToRoot
 * true in turn, and the four-argument one inflates and binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.BigIconBtn;

/** Holder for two-button dialog. */
public final class TwoButtonDialogHolder extends BaseViewHolder {

  public FrameLayout root;
  public BigIconBtn cancelButton;
  public BigIconBtn sureButton;

  @Override
  public View getRootView() {
    return this.root;
  }

  @Override
  public TwoButtonDialogHolder bindView(View root, View parent, int viewType) {
    // The cast is done once into a local and reused for both lookups. It throws unless the chosen
    // view is a FrameLayout.
    FrameLayout contentRoot = (FrameLayout) (root != null ? root : parent);
    this.root = contentRoot;
    this.cancelButton = contentRoot.findViewById(R.id.dlg_tk_two_btn_cancel);
    this.sureButton = contentRoot.findViewById(R.id.dlg_tk_two_btn_sure);
    return this;
  }

  @Override
  public TwoButtonDialogHolder inflate(LayoutInflater inflater) {
    return this.inflate(inflater, R.layout.dlg_tk_two_btn);
  }

  @Override
  public TwoButtonDialogHolder inflate(LayoutInflater inflater, int layoutResId) {
    return this.inflate(inflater, layoutResId, null);
  }

  @Override
  public TwoButtonDialogHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
    return this.inflate(inflater, layoutResId, parent, true);
  }

  @Override
  public TwoButtonDialogHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
    View rawView = inflater.inflate(layoutResId, parent, attachToRoot);
    return this.bindView(rawView, parent, 0);
  }

  @Override
  public int getViewType() {
    // Always 1; the viewType passed to bindView does not change it.
    return 1;
  }
}
