/*
 * Presenter for an IpSettingView that adds nothing to BasePresenter.
 */
package app.hostlist;

import app.ui.contract.ip.IpSettingView;
import app.ui.page.BasePresenter;

public class HostPresenter extends BasePresenter<IpSettingView> {
}
