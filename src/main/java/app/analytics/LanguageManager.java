/*
 * Builds the list of selectable languages once, from two string-array resources, and answers
 * questions about the current language, whose code SettingConfigHelper holds. The code-to-name map
 * serves lookups, while the list keeps the resource order for display.
 */
package app.analytics;

import android.text.TextUtils;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.LanguageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LanguageManager {

    private static volatile LanguageManager instance = null;

    private HashMap<String, String> languageNames = new HashMap<>();

    public List<LanguageBean> languages = new ArrayList<>();

    public static final String LANG_EN = "en";

    public static final String LANG_TW = "tw";

    private LanguageManager() {
        String[] codes = LibApplication.instance.getResources().getStringArray(R.array.arrays_lan);
        String[] names = LibApplication.instance.getResources().getStringArray(R.array.string_array_lan_text);
        // Pairs codes[i] with names[i], so the arrays must line up and names needs at least
        // codes.length entries; a repeated code keeps the later name in the map but appears twice
        // in the list.
        for (int i = 0; i < codes.length; i++) {
            String code = codes[i];
            String name = names[i];
            LanguageBean languageBean = new LanguageBean(code, name);

            languageNames.put(code, name);
            languages.add(languageBean);
        }
    }

    public static LanguageManager getInstance() {
        synchronized (LanguageManager.class) {
            if (instance == null) {
                instance = new LanguageManager();
            }
        }
        return instance;
    }

    public String getCurrentLanguageCode() {
        return SettingConfigHelper.getInstance().getLanguage();
    }

    public String getCurrentLanguageName() {
        String code = SettingConfigHelper.getInstance().getLanguage();
        // A code with no entry, such as a locale-derived code missing from the array, yields null
        // and falls through to the localized auto label.
        String name = languageNames.get(code);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return LibApplication.instance.getResources().getString(R.string.playmods_text_language_auto);
    }

    public List<LanguageBean> getLanguages() {
        return languages;
    }

    public boolean isSupportedLanguage(String lan) {
        return languageNames.containsKey(lan);
    }
}
