/*
 * List view of LanguageBean items that also answers whether a language code is available.
 */
package app.ui.contract;

import com.dalbera.lib.bean.setting.LanguageBean;

import app.list.ListPresenterView;

/**
 * @类名: LanguageView
 */
public interface LanguageView extends ListPresenterView<LanguageBean> {

    boolean isLanguageAvailable(String language);
}
