/*
 * Applies the user's stored language to a context. applyLanguage maps the setting to a Locale:
 * "tw" gives Traditional Chinese and any other value is used as a language code. It writes that
 * Locale into the resources configuration and returns the result wrapped in a
 * LocaleContextWrapper; an empty setting returns the context as given.
 */
package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import app.analytics.SettingConfigHelper;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }


    public static Context applyLanguage(Context context) {
        try {
            String lan = SettingConfigHelper.getInstance().getLanguage();
            GameLog.debugWithTag("dev", "LanguageWrapper lan="+lan);
            if (TextUtils.isEmpty(lan)) return context;
            Locale locale;
            if (lan.equals("tw")) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else {
                locale = new Locale(lan);
            }
            Resources resources = context.getResources();
            // This is the resources' own configuration object, changed in place by the steps
            // below.
            Configuration configuration = resources.getConfiguration();
            // On Android N and later, the locale also becomes the default locale list, and a new
            // configuration context replaces the one passed in. On all versions the original
            // resources are updated as well.
            if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                configuration.setLocale(locale);
                LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
                context = context.createConfigurationContext(configuration);
            }
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        } catch (Exception e) {
            // On failure, the context reached so far is still wrapped and returned.
            e.printStackTrace();
        }
        return new LocaleContextWrapper(context);
    }

}
