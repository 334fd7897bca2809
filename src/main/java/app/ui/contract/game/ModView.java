/*
 * View contract that shows mod type choices, a package's name and version with a validity flag,
 * and free-text messages, alongside list and tip callbacks.
 */
package app.ui.contract.game;

import com.dalbera.lib.settings.bean.ModItemTypeBean;

import java.util.List;

import app.callback.view.TipShower;
import app.list.BaseListCallback;

/**
 * @类名: ModView
 */
public interface ModView extends BaseListCallback, TipShower {

    void showModTypes(List<ModItemTypeBean> list);

    void showModInfo(String packageName, String version, boolean isValid);

    void showModMessage(String message);
}
