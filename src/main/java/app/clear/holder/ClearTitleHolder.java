/*
 * Binds a group title row of the clear list and turns clicks into expand toggles or detail
 * callbacks. The constructor wires the title text and the arrow to listeners that both end in
 * toggleExpand, and the description text to one that ends in notifyDetailClicked. Both methods act
 * on currentInfo, which bind sets. Expanding changes the bound ClearInfo's expand flag in place,
 * then tells the ClearTitleListener, if one is set, so it can update the list.
 */
package app.clear.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseNewHolder;


import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.R;
import com.dalbera.lib.bean.BaseBean;

public class ClearTitleHolder
  extends BaseNewHolder<BaseBean, app.ui.holder.ClearTitleHolder> {
  
  public ClearTitleListener listener;

  public ClearInfo currentInfo;

  public ClearTitleHolder(View view, RecyclerView.Adapter adapter) {
    super(view, adapter);
    this.binding.titleText.setOnClickListener(new ToggleClickListener(this));
    this.binding.arrowImage.setOnClickListener(new ExpandClickListener(this));
    this.binding.descText.setOnClickListener(new DetailClickListener(this));
  }
  
  @Override
  public void bind(BaseBean bean, int position)
  {
    super.bind(bean, position);
    ClearInfo info = (ClearInfo) bean;
    this.currentInfo = info;
    
    this.binding.titleText.setText(info.name);
    this.binding.descText.setText(info.description);
    this.binding.descText.setVisibility(1 == info.refresh ? View.INVISIBLE : View.VISIBLE);
    // The check drawable appears at the end of the description only when the group has a nonzero
    // size; with size 0 no drawable is set.
    this.binding.descText.setCompoundDrawablesWithIntrinsicBounds
        (0, 0, info.size > 0L ? R.drawable.drawable_selector_check : 0, 0);
    this.binding.descText.setSelected(ClearInfo.SELECTED == info.select);
    this.binding.refreshIcon.setVisibility(1 == info.refresh ? View.VISIBLE : View.INVISIBLE);
    this.binding.arrowImage.setVisibility(info.count > 0 ?  View.VISIBLE : View.INVISIBLE);
    // The arrow's selected state is refreshed only for groups with children, since the arrow is
    // hidden otherwise.
    if ( info.count > 0) {
      this.binding.arrowImage.setSelected(this.currentInfo.expand == 1);
    }
    
    // System-cache titles never respond to clicks on the title or arrow; other titles respond only
    // when click == 1.
    this.binding.titleText.setClickable((ClearInfo.VIEW_TYPE_TITLE_SYSTEM_CACHE != info.getViewType()) && ( info.click == 1));
    this.binding.arrowImage.setClickable((ClearInfo.VIEW_TYPE_TITLE_SYSTEM_CACHE != info.getViewType()) && ( info.click == 1));
  }
  
  public ClearTitleHolder setListener(ClearTitleListener listener)
  {
    this.listener = listener;
    return this;
  }

  public void toggleExpand(){
    if ( this.currentInfo == null) {
      return;
    }

    // abs(expand - 1) flips 0 to 1 and 1 to 0.
    this.currentInfo.expand = Math.abs(this.currentInfo.expand - 1);
    // The arrow flips from its own current state rather than being set from expand, so the two
    // stay in step only if they matched before.
    this.binding.arrowImage.setSelected(!this.binding.arrowImage.isSelected());
    if ( this.listener != null) {
      this.listener.onExpandToggled(this.currentInfo);
    }
  }

  public void notifyDetailClicked(){
    if ( this.currentInfo == null) {
      return;
    }

    // Without a listener the click has no further effect.
    if ( this.listener != null) {
      this.listener.onDetailClick(this.currentInfo);
    }
  }
  
  public static abstract interface ClearTitleListener
  {
    public abstract void onDetailClick(ClearInfo info);
    
    public abstract void onExpandToggled(ClearInfo info);
  }
}
