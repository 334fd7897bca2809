/*
 * Backs a grid of virtual-space function entries. setItems replaces the adapter's own list and
 * notifies observers, and getView inflates or recycles a cell whose holder binds each item's title
 * text and icon resource.
 */
package app.vhost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_host.R;
import com.dalbera.plugin.virtual_host.bean.VirtualTitleBean;

import java.util.ArrayList;
import java.util.List;

public class VirtualFuncAdapter extends BaseAdapter {

    /**
     * The adapter owns this list: setItems copies elements into it, so later changes to the
     * caller's list don't show until setItems is called again.
     */
    private List<VirtualTitleBean> items = new ArrayList<>();
    private Context context;

    @Override
    public VirtualTitleBean getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        return position < getCount() ? items.get(position) : null;
    }

    public VirtualFuncAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<VirtualTitleBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FuncViewHolder holder;
        // A new cell is inflated without a parent and its holder stored as the tag; a recycled
        // cell reuses the holder from its tag, so the view lookups run once per cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vs_func_gridview, null);
            holder = new FuncViewHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (FuncViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }

    public class FuncViewHolder {

        private Context context;
        private TextView nameView;
        private ImageView iconView;

        public FuncViewHolder(Context context, View view) {
            this.context = context;
            nameView = view.findViewById(R.id.item_vs_func_name);
            iconView = view.findViewById(R.id.item_vs_func_icon);
        }

        public void bind(VirtualTitleBean titleBean) {
            nameView.setText(titleBean.title);
            iconView.setImageResource(titleBean.iconResId);
        }

    }

}
