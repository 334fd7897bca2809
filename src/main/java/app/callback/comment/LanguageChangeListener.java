/*
 * Callback with one method receiving the newly chosen language setting bean.
 */
package app.callback.comment;

import com.dalbera.lib.bean.setting.LanguageBean;

public interface LanguageChangeListener {
    void onLanguageChanged(LanguageBean language);
}
