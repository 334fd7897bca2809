/*
 * Builds the list of API hosts the user can pick from and saves the hosts the user adds. onRefresh
 * runs on a background executor. It reads the current base URL, loads the saved host list from
 * host.conf in the app files directory, merges in configured and built-in hosts without
 * duplicates, and posts one IPBean per host to the main thread. addHost appends to that same
 * hostList and rewrites the file, so it needs onRefresh to have filled hostList first.
 * isCurrentHost checks a host against the base URL read by the last refresh.
 */
package app.hostlist;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.settings.bean.IPBean;

import app.analytics.SettingConfigHelper;
import app.config3.ConfigManager;
import app.network.ApiConfig;
import app.network.JsonParser;
import app.ui.contract.ip.IpListView;
import app.ui.page.ListPresenter;
import app.util.ExecutorManager;
import app.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class HostListPresenter extends ListPresenter<IpListView, IPBean> {
    private String hostName;

    private File hostConfFile = new File(LibApplication.instance.getFilesDir(), "host.conf");

    private List<String> hostList;

    public boolean isCurrentHost(String host) {
        // Both sides pass through ApiConfig.toAppBaseUrl: hostName is converted during refresh and
        // the argument is converted here.
        return ApiConfig.toAppBaseUrl(host).equals(hostName);
    }

    @Override
    public void onRefresh() {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                hostName = SettingConfigHelper.getInstance().getBaseUrl();
                hostName = ApiConfig.toAppBaseUrl(hostName);
                String json = FileUtils.readFileToString(hostConfFile);
                hostList = JsonParser.getInstance().parseList(json, String.class);
                List<String> configHostList = ConfigManager.getInstance().getRealHttpUrls();
                configHostList.addAll(ApiConfig.HOST_LIST);
                // Saved hosts keep their order, then new configured and built-in hosts follow. For
                // example, if the file holds [a] and the merged config gives [a, b], the result is
                // [a, b].
                for (String host : configHostList) {
                    if (hostList.contains(host)) {
                        continue;
                    }
                    hostList.add(host);
                }
                List<IPBean> showList = new ArrayList<>();
                for (String host : hostList) {
                    IPBean item = new IPBean();
                    item.host = host;
                    showList.add(item);
                }
                // onNewList is posted to the main thread because it updates the view, while this
                // code runs on an executor thread.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onNewList(showList);
                    }
                });
            }
        });
    }

    public void addHost(String host) {
        if (hostList.contains(host)) {
            return;
        }
        hostList.add(host);
        // The whole merged list is written, so configured hosts also end up in host.conf and come
        // back as saved entries on the next refresh.
        String json = JsonParser.getInstance().toJson(hostList, String.class);
        try {
            FileOutputStream out = new FileOutputStream(hostConfFile);
            out.write(json.getBytes());
            out.close();
        } catch (Exception e) {

        }
    }
}
