/*
 * Binds one language row: it shows the row's text and marks it selected when the listener reports
 * that language as available.
 */
package app.settings.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseNewHolder;
import app.ui.contract.LanguageView;

import com.dalbera.lib.bean.setting.LanguageBean;

import app.ui.holder.LanguageItemHolder;

public class LanguageViewHolder extends BaseNewHolder<LanguageBean, LanguageItemHolder> {

  private LanguageView listener;

  public LanguageViewHolder(View view, RecyclerView.Adapter adapter) {
    super(view, adapter);
  }

  @Override
  public void bind(LanguageBean data, int position) {
    super.bind(data, position);
    binding.label.setText(data.text);
    // With no listener set, the row is shown unselected, so setListener may come after the first
    // bind.
    binding.label.setSelected(listener != null && listener.isLanguageAvailable(data.lang));
  }

  public void setListener(LanguageView listener) {
    this.listener = listener;
  }
}
