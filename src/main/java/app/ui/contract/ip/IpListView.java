/*
 * List view of IPBean entries that also checks an IP string, returning a boolean.
 */
package app.ui.contract.ip;

import com.dalbera.lib.settings.bean.IPBean;

import app.list.ListPresenterView;

/**
 * @类名: IpListView
 */
public interface IpListView extends ListPresenterView<IPBean> {

    boolean checkIp(String ip);
}
