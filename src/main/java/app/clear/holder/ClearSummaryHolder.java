/*
 * Shows a summary row of the clear list, with the name as title and the description below. While
 * the entry is refreshing (refresh == 1), the description is hidden and a refresh indicator is
 * shown; otherwise the reverse.
 */
package app.clear.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseNewHolder;

import app.ui.holder.ClearTitleNoSelectBinding;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.bean.BaseBean;

public class ClearSummaryHolder
  extends BaseNewHolder<BaseBean, ClearTitleNoSelectBinding>
{
  public ClearSummaryHolder(View view, RecyclerView.Adapter adapter)
  {
    super(view, adapter);
  }
  
  @Override
  public void bind(BaseBean bean, int position)
  {
    super.bind(bean, position);
    ClearInfo info = (ClearInfo) bean;
    this.binding.title.setText(info.name);
    this.binding.desc.setText(info.description);
    // INVISIBLE rather than GONE keeps the description's space, so the row keeps its size as
    // refresh toggles.
    this.binding.desc.setVisibility(1 == info.refresh ? View.INVISIBLE : View.VISIBLE);
    this.binding.refresh.setVisibility(1 == info.refresh ? View.VISIBLE : View.INVISIBLE);
  }
}
