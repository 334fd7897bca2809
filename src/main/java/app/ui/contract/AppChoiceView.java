/*
 * Callbacks the app-choice presenter drives: the full installed list with a preselected item that
 * may be null, a filtered list, and single additions or removals as packages change.
 */
package app.ui.contract;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;

import app.list.BaseListCallback;
import app.settings.OnAppChoicePackageResultListener;

import java.util.List;

/**
 * @类名: AppChoiceView
 */
public interface AppChoiceView extends BaseListCallback, OnAppChoicePackageResultListener {

    void showInstalledApps(List<AppChoiceItemBean> list, AppChoiceItemBean targetBean);

    void showAppList(List<AppChoiceItemBean> list);

    void onAppAdded(AppChoiceItemBean bean);

    void onAppRemoved(AppChoiceItemBean bean);
}
