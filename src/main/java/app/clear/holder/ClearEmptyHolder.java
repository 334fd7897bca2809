/*
 * Holder for the empty or finished state of the clear list; it adds no binding of its own, so what
 * it shows comes from the base class and its layout.
 */
package app.clear.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseNewHolder;

import app.ui.holder.AppClearFinishTitleHolder;

import com.dalbera.lib.bean.BaseBean;

public class ClearEmptyHolder
  extends BaseNewHolder<BaseBean, AppClearFinishTitleHolder>
{
  public ClearEmptyHolder(View view, RecyclerView.Adapter adapter)
  {
    super(view, adapter);
  }
}
