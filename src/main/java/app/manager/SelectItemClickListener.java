package app.manager;

import android.view.View;

import com.dalbera.android.bean.event.SelectVSItemEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Only posts a SelectVSItemEvent on the default EventBus; the fragment field is not read.
 */
public class SelectItemClickListener implements View.OnClickListener {

    public final ManagerFragment fragment;

    public SelectItemClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new SelectVSItemEvent());
    }
}
