/*
 * Adapter for time-setting rows. Every view type inflates the same item layout and gets a
 * TimeHolder, and list data handling is left to BaseAdapter2.
 */
package app.user.holder;

import android.content.Context;
import android.view.View;

import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.TimeBean;

import app.recycler.list.BaseAdapter2;
import app.recycler.list.BaseNewHolder;

public class TimeAdapter extends BaseAdapter2<TimeBean> {

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        return new TimeHolder(view, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.dlg_time_set_item;
    }

}
