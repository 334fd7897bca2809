package app.clear.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseNewHolder;

import app.ui.holder.ClearTitleNoSelectBinding;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.bean.BaseBean;

/**
 * Title row without selection or click handling; it shows the name, the description and the
 * refresh state.
 */
public class ClearSummaryHolder
  extends BaseNewHolder<BaseBean, ClearTitleNoSelectBinding>
{
  public ClearSummaryHolder(View paramView, RecyclerView.Adapter paramAdapter)
  {
    super(paramView, paramAdapter);
  }
  
  @Override
  public void bind(BaseBean paramBean, int paramInt)
  {
    super.bind(paramBean, paramInt);
    ClearInfo info = (ClearInfo) paramBean;
    this.binding.title.setText(info.name);
    this.binding.desc.setText(info.description);
    this.binding.desc.setVisibility(1 == info.refresh ? View.INVISIBLE : View.VISIBLE);
    this.binding.refresh.setVisibility(1 == info.refresh ? View.VISIBLE : View.INVISIBLE);
  }
}
