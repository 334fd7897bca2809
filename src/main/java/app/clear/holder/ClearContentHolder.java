/*
 * Binds one APK or file entry of a clear list and forwards row clicks to a
 * ClearContentSelectListener. The constructor attaches a ClearContentClickListener, which reads
 * currentInfo and contentListener through the static getters. bind sets currentInfo, so a click
 * reports whichever item was bound last. The apk and file lists must be handed in through the
 * chained setters before binding, because bind consults them to choose the selected look.
 */
package app.clear.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseNewHolder;

import app.ui.holder.AppClearContentItemHolder;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.R;
import com.dalbera.lib.bean.BaseBean;

import java.util.List;

public class ClearContentHolder
  extends BaseNewHolder<BaseBean, AppClearContentItemHolder>
{
  /**
   * Receives the item and adapter position on each row click; it is set through setListener.
   */
  private ClearContentSelectListener contentListener;
  
  private ClearInfo currentInfo;

  private List<ClearInfo> apkList;

  private List<ClearInfo> fileList;

  public ClearContentHolder(View view, RecyclerView.Adapter adapter) {
    super(view, adapter);
    view.setOnClickListener(new ClearContentClickListener(this));
  }

  public static ClearInfo getCurrentInfo(ClearContentHolder holder) {
    return holder.currentInfo;
  }

  public static ClearContentSelectListener getListener(ClearContentHolder holder) {
    return holder.contentListener;
  }
  
  @Override
  public void bind(BaseBean bean, int position)
  {
    super.bind(bean, position);
    // Any bean that is not a ClearInfo fails this cast with a ClassCastException.
    ClearInfo info = (ClearInfo) bean;
    this.currentInfo = info;
    if (ClearInfo.VIEW_TYPE_TITLE_APK_CONTENT == info.getViewType()) {
      // A broken entry (broken == 1) gets the generic APK icon in place of its own drawable.
      if ( info.broken == 1) {
        this.binding.icon.setImageResource(R.drawable.icon_apk);
      } else{
        this.binding.icon.setImageDrawable(info.icon);
      }
      // The row shows selected when its parent group is selected or when the item is absent from
      // apkList. For example, an item listed in apkList under an unselected parent shows
      // unselected.
      this.binding.desc.setSelected(info.checkParentSelect() || !apkList.contains(info));
    } else{
      this.binding.info.setVisibility(View.GONE);
      this.binding.icon.setImageResource(R.drawable.icon_file);
      // Same rule as for APK rows, checked against fileList instead.
      this.binding.desc.setSelected(info.checkParentSelect() || !fileList.contains(info));
    }

    this.binding.name.setText(info.name);
    this.binding.info.setText(info.apkInfo);
    this.binding.desc.setText(info.description);
  }
  
  public ClearContentHolder setApkList(List<ClearInfo> apkList)
  {
    this.apkList = apkList;
    return this;
  }

  public ClearContentHolder setFileList(List<ClearInfo> fileList)
  {
    this.fileList = fileList;
    return this;
  }

  public ClearContentHolder setListener(ClearContentSelectListener listener)
  {
    this.contentListener = listener;
    return this;
  }
  
  public static abstract interface ClearContentSelectListener
  {
    public abstract void onItemChecked(ClearInfo info, int position);
  }
}
