/*
 * Process-wide holder of app settings: a SettingConfigBean loaded through the FileBeanCache base
 * from a settings file and kept in the inherited bean field. Loading passes through
 * transformContent and then onLoaded, which fills in defaults. After that, each setter writes one
 * field and calls saveToFile at once, so every change is saved on its own. Getters read the live
 * bean without a null check, so they depend on onLoaded having run.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.SettingConfigBean;

import app.base.lib.cache.FileBeanCache;
import app.callback3.Marker;
import app.network.ApiConfig;
import app.request.api.LanguageRequest;
import app.util.Logger2;

import java.util.Locale;
import java.util.UUID;

public class SettingConfigHelper extends FileBeanCache<SettingConfigBean, Marker> implements Marker {

    private static final String CONFIG_KEY = "CONFIG";

    private static volatile SettingConfigHelper instance = null;

    public static SettingConfigHelper getInstance() {
        synchronized (SettingConfigHelper.class) {
            if (instance == null) {
                instance = new SettingConfigHelper();
            }
        }
        return instance;
    }

    @Override
    public String getFileName() {
        return "playmods" + ".setting.conf";
    }

    @Override
    public String transformContent(String content) {
        // An empty or absent file body is replaced by the string stored under CONFIG in the
        // Setting_Config preferences; if that is missing as well, an empty string is passed on.
        if (TextUtils.isEmpty(content)) {
            SharedPreferences sp = LibApplication.instance.getSharedPreferences("Setting_Config", Context.MODE_PRIVATE);
            content = sp.getString(CONFIG_KEY, "");
        }
        return content;
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // Guarantees a non-null bean even when nothing could be parsed, so later getters and
        // setters can dereference it.
        if (bean == null) {
            bean = new SettingConfigBean();
        }
        if(TextUtils.isEmpty(bean.androidId)) {
            // A random UUID becomes the stored device identifier and is saved at once. The
            // language default below is not saved here, so until some setter saves, it is worked
            // out from the locale again on each load.
            bean.androidId = UUID.randomUUID().toString();
            saveToFile();
        }
        if(TextUtils.isEmpty(bean.lang)) {
            String systemLang = Locale.getDefault().toString();
            // Locale.toString gives forms such as zh_TW or zh_HK, which map to the tw code. zh_CN
            // matches none of MO, HK or TW and falls to getLanguage, giving zh, just as en_US
            // gives en.
            if(systemLang.contains("zh") && (systemLang.contains("MO") || systemLang.contains("HK") || systemLang.contains("TW"))) {
                bean.lang = "tw";
            } else {
                bean.lang = Locale.getDefault().getLanguage();
            }
        }
    }

    public void setLanguage(String lan) {
        LanguageRequest.getInstance().resetLoading();
        // Builds the statistic from the old and new codes before the assignment below, so a switch
        // from en to tw reports en and tw; assigning first would report the new code twice.
        changeLanguage(new StatisticBean("%s_to_%s", bean.lang,lan));
        bean.lang = lan;
        saveToFile();
    }

    /**
     * 返回本地生成的UUID
     */
    public String getAndroidId(){return bean.androidId;}



    @StatisticMethod(eventId = "Change_Language", eventKey = "Change_Language")
    public void changeLanguage(StatisticBean statisticBean) {
        // 统计事件由切面织入
    }

    public boolean isLogEnable() {
        return bean.logEnable;
    }

    public  void setLogEnable(boolean enable) {
        bean.logEnable = enable;
        saveToFile();
    }

    public boolean isProxyEnable() {
        return bean.proxyEnable;
    }

    public void setProxyEnable(boolean enable) {
        bean.proxyEnable = enable;
        saveToFile();
    }

    public void setPushToken(String pushToken) {
        bean.pushToken = pushToken;
        saveToFile();
    }

    public String getBaseUrl() {
        // An unset base URL returns the built-in default without storing it. A stored URL is
        // normalized through ApiConfig.toAppBaseUrl and written back to the in-memory bean only,
        // with no saveToFile.
        if(TextUtils.isEmpty(bean.base_url)) {
            return "http://api.service.example/app/";
        }
        //做个转变
        bean.base_url = ApiConfig.toAppBaseUrl(bean.base_url);
        return bean.base_url;
    }

    public void setBaseUrl(String baseUrl) {
        Logger2.infoChunked("setHost", baseUrl);
        // Normalizes before saving, so the stored value already has the form getBaseUrl returns.
        bean.base_url = ApiConfig.toAppBaseUrl(baseUrl);
        saveToFile();
    }

    public String getCheckUrl() {
        return bean.check_url;
    }

    public void setCheckUrl(String checkUrl) {
        bean.check_url = checkUrl;
        saveToFile();
    }

    public boolean hasGP() {
        return bean.hasGP;
    }

    public boolean isCheckGP() {
        return bean.checkGP;
    }

    public void setGooglePlayCheck(boolean hasGooglePlay) {
        // checkGP records that the check was done, apart from its result in hasGP, so a false
        // hasGP after a check can be told apart from no check yet.
        bean.checkGP = true;
        bean.hasGP = hasGooglePlay;
        saveToFile();
    }

    public String getLanguage() {
        return bean.lang;
    }

    public void setWebsiteNotice(boolean on) {
        bean.website_notice = on;
        saveToFile();
    }

    public void setVsDescFold(boolean on) {
        bean.vsDescFold = on;
        saveToFile();
    }

    public boolean isVsDescFold() {
        return bean.vsDescFold;
    }

    /**
     * Returns the live bean, not a copy; changes made through it are saved only by the next
     * setter's saveToFile.
     */
    public SettingConfigBean getConfig() {
        return bean;
    }

    public boolean isFirstLogin() {
        return bean.isFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        bean.isFirstLogin = firstLogin;
        saveToFile();
    }

    public boolean isFromLoginTipsDialog() {
        return bean.isFromLoginTipsDialog;
    }

    public void setFromLoginTipsDialog(boolean fromLoginTipsDialog) {
        bean.isFromLoginTipsDialog = fromLoginTipsDialog;
        saveToFile();
    }

    public boolean isIgnorePayFeedbackDlg() {
        return bean.isIgnorePayFeedbackDlg;
    }

    public void setIgnorePayFeedbackDlg(boolean ignorePayFeedbackDlg) {
        bean.isIgnorePayFeedbackDlg = ignorePayFeedbackDlg;
        saveToFile();
    }

    public String getOrderNo() {
        return bean.orderNo;
    }

    public void setOrderNo(String orderNo) {
        bean.orderNo = orderNo;
        saveToFile();
    }

    public void setLastCountryCode(String lastCountryCode) {
        bean.lastCountryCode = lastCountryCode;
        saveToFile();
    }

    public String getLastCountryCode() {
        return bean.lastCountryCode;
    }

    public void setAppUpdateVersion(int version) {
        bean.app_update_version = version;
        saveToFile();
    }

    public void setDownByWifi(boolean wifi) {
        bean.downByWifi = wifi;
        saveToFile();
    }

    public void setDelAfterInstall(boolean delete) {
        bean.delAfterInstall = delete;
        saveToFile();
    }

    public void setAppUpdateNotice(boolean notice) {
        bean.appUpdateNotice = notice;
        saveToFile();
    }

    public void setThemeMode(int mode) {
        bean.themeMode = mode;
        saveToFile();
    }

    public void setShowLoginTipsDlg(boolean show) {
        bean.isShowLoginTipsDlg = show;
        saveToFile();
    }

    public boolean isShowLoginTipsDlg() {
        return bean.isShowLoginTipsDlg;
    }

    public void setTokenLog(int tokenLog) {
        bean.tokenLog = tokenLog;
        saveToFile();
    }

    public void markRequestModsTip() {
        // Once set, the flag stays true and repeat calls skip the file write.
        if(bean.hasRequestModsTip) {
            return;
        }
        bean.hasRequestModsTip = true;
        saveToFile();
    }
}
