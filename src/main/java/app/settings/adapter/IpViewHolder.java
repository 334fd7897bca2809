/*
 * Shows one host per row. The text is red when the host is in ApiConfig.HOST_LIST and uses the
 * normal text colour otherwise, and the row is marked selected when the listener's checkIp reports
 * that host.
 */
package app.settings.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiConfig;
import app.recycler.list.BaseNewHolder;
import app.ui.contract.ip.IpListView;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.settings.bean.IPBean;

import app.ui.holder.IpItemBinder;

public class IpViewHolder extends BaseNewHolder<IPBean, IpItemBinder> {

  private IpListView listener;

  public IpViewHolder(View view, RecyclerView.Adapter adapter) {
    super(view, adapter);
  }

  @Override
  public void onBindData(IPBean data) {
    super.onBindData(data);
    binding.textView.setText(data.host);
    if (ApiConfig.HOST_LIST.contains(data.host)){
      binding.textView.setTextColor(getResources().getColor(R.color.color_red));
    } else {
      binding.textView.setTextColor(getResources().getColor(R.color.color_text));
    }
    // The listener must be set through setListener before binding, and the selected state is
    // recomputed on every bind.
    binding.textView.setSelected(listener.checkIp(data.host));
  }

  public void setListener(IpListView listener) {
    this.listener = listener;
  }
}
