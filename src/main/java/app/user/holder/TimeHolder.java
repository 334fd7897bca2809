package app.user.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.user.bean.TimeBean;

import app.recycler.list.BaseNewHolder;

import app.ui.holder.TimeSetItemHolder;

public class TimeHolder extends BaseNewHolder<TimeBean, TimeSetItemHolder> {
    /**
     * Set only through setPosition; the position argument to bind goes to the base class and does
     * not update this field.
     */
    private int position;

    public TimeHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public void setPosition(int p) {
        position = p;
    }

    @Override
    public void bind(TimeBean timeBean, int position) {
        super.bind(timeBean, position);
        binding.rootView.setText(timeBean.title);
        // color is passed to setTextColor, which takes a resolved color int, not a color resource
        // id.
        binding.rootView.setTextColor(timeBean.color);
    }
}
