/*
 * Supplies the whole language list from LanguageManager in one call, and answers availability by
 * comparing against the language setting read once when the presenter is constructed.
 */
package app.ui.presenter;

import com.dalbera.lib.bean.setting.LanguageBean;

import app.analytics.LanguageManager;
import app.analytics.SettingConfigHelper;
import app.ui.contract.LanguageView;
import app.ui.page.ListPresenter;

/**
 * @类名: LanguagePresenter
 */
public class LanguagePresenter extends ListPresenter<LanguageView, LanguageBean> {

    private static final String TAG = "c";

    /**
     * Read only in the constructor, so this instance does not see later changes to the setting.
     */
    private String currentLanguage;

    public LanguagePresenter() {
        this.currentLanguage = SettingConfigHelper.getInstance().getLanguage();
    }

    @Override
    public void loadPage(int page) {
        // The page number is ignored; every call delivers the complete list.
        onNewList(LanguageManager.getInstance().getLanguages());
    }

    /**
     * A supported code counts as available only when it equals the current setting. An unsupported
     * "en" is still available, and any other code is not.
     */
    public boolean isLanguageAvailable(String language) {
        if (LanguageManager.getInstance().isSupportedLanguage(language)) {
            return language.equals(currentLanguage);
        } else if (language.equals("en")) {
            return true;
        }
        return false;
    }
}
