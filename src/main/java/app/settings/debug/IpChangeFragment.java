/*
 * IP switching page that lists hosts as IPBean rows in a linear recycler, backed by
 * HostListPresenter. The add button's IpAddListener prepends hosts through the static accessors
 * here, which expose the binding, presenter, item list and adapter to that listener. Each row's
 * holder uses this fragment as its listener, and checkIp lets it ask the presenter whether a host
 * is the current one. Tapping a row stores that host as the base URL and ends the app's process
 * one second later.
 */
package app.settings.debug;

import android.content.Context;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.settings.bean.IPBean;

import app.activity.launch.ActivityLauncher;
import app.analytics.SettingConfigHelper;
import app.base.ui.LinearRecycleFragment;
import app.hostlist.HostListPresenter;
import app.recycler.list.BaseAdapter2;
import app.recycler.list.BaseNewHolder;
import app.settings.adapter.IpViewHolder;
import app.ui.contract.ip.IpListView;
import app.ui.holder.IpLayoutHolder;
import app.ui.helper.HandlerUtils;

import java.util.List;

public class IpChangeFragment
        extends LinearRecycleFragment<HostListPresenter, IPBean, IpLayoutHolder>
        implements IpListView {

    // 供同包的点击监听器访问页面内部状态
    public static IpLayoutHolder bindingOf(IpChangeFragment fragment) {
        return fragment.binding;
    }

    public static HostListPresenter presenterOf(IpChangeFragment fragment) {
        return fragment.presenter;
    }

    public static List<IPBean> itemsOf(IpChangeFragment fragment) {
        return fragment.items;
    }

    public static BaseAdapter2 adapterOf(IpChangeFragment fragment) {
        return fragment.adapter;
    }

    public static void launch(Context context) {
        // Opens this fragment as its own page through ActivityLauncher with a fixed title.
        ActivityLauncher.startWithTitle(context, IpChangeFragment.class, "切换IP");
    }

    @Override
    public String getPageName() {
        return "IPChangeFragment";
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        // Every view type gets the same item layout, so viewType is ignored.
        return R.layout.fragment_ip_item;
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        binding.addButton.setOnClickListener(new IpAddListener(this));
    }


    @Override
    public boolean checkIp(String ip) {
        // The presenter decides whether the given host is the current one.
        return presenter.isCurrentHost(ip);
    }

    @Override
    public void onItemClick(View v, int position, IPBean item) {
        // The host is written as the base URL first; the kill is posted afterwards, so the write
        // comes before it.
        SettingConfigHelper.getInstance().setBaseUrl(item.host);
        // The kill of the app's own process is posted on the fragment's handler to run 1000 ms
        // after the tap, so the row tap returns first.
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                Process.killProcess(Process.myPid());
            }
        }, 1000L);
    }

    @Override
    public BaseNewHolder createViewHolder(View viewRoot, int viewType) {
        IpViewHolder holder = new IpViewHolder(viewRoot, adapter);
        // Each holder reports back to this fragment, which is where onItemClick and checkIp are
        // served.
        holder.setListener(this);
        return holder;
    }
}
