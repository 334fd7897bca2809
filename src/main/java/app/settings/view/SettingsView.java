/*
 * Settings cleanup view: a BaseBean list with clear-title and clear-content selection events. It
 * also gets progress, empty, error, the size to clear and the size cleaned.
 */
package app.settings.view;

import com.dalbera.lib.bean.BaseBean;

import app.clear.holder.ClearContentHolder;
import app.clear.holder.ClearTitleHolder;
import app.list.ListPresenterView;

public interface SettingsView extends ListPresenterView<BaseBean>, ClearTitleHolder.ClearTitleListener, ClearContentHolder.ClearContentSelectListener {

    void showProgress(int progress);

    void showEmpty();

    void showError(String msg);

    void showClearSize(long size);

    void showCleanFinished(long cleanedSize);
}
