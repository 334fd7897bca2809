/*
 * Holds two static methods that VSMethodDispatcher finds by their ExportMethod names.
 * "functionSwitch" opens or closes a PlayTimeTracker session for the bean's package and event key,
 * and "getLanguage" returns the current language code.
 */
package app.virtual.jalvotia;

import android.text.TextUtils;

import com.market.jalvotia.virtual.bean.RequestVS4JalvoTiaBean;

import app.analytics.LanguageManager;
import app.config7.PlayTimeTracker;
import app.virtual.annotation.ExportMethod;

public class VSFunctionHandler {

    @ExportMethod(name = "functionSwitch")
    public static void setFunctionSwitch(RequestVS4JalvoTiaBean b) {
        // An empty or null eventKey becomes "10". Only the exact string "true" opens a session, so
        // "TRUE" or null closes it.
        setFunctionSwitch(b.packageName, TextUtils.isEmpty(b.eventKey) ? "10" : b.eventKey, TextUtils.equals("true", b.eventValue));
    }

    private static void setFunctionSwitch(String pkg, String functionKey, boolean value) {
        if (value) {
            PlayTimeTracker.getInstance().openSession(pkg, functionKey);
        } else {
            PlayTimeTracker.getInstance().closeSession(pkg, functionKey);
        }
    }

    @ExportMethod(name = "getLanguage")
    public static String currentLanguage(RequestVS4JalvoTiaBean b) {
        return LanguageManager.getInstance().getCurrentLanguageCode();
    }
}
