/*
 * Keeps a single shared instance of the file named "CommonPreferences", opened through the
 * application object's context. It stores one boolean flag that controls whether a dialog is
 * shown.
 */
package app.storage;

import android.content.Context;

import com.dalbera.android.application.DalberaApplication;

public class CommonPreferences extends BasePreferences {

    private static CommonPreferences instance;
    private static final String SHOW_HONG_MENG_KEY = "key_show_hong_meng_dlg";

    public static CommonPreferences getInstance(){
        if (instance == null){
            synchronized (CommonPreferences.class){
                instance = new CommonPreferences();
            }
        }
        return instance;
    }

    @Override
    public Context getContext() {
        return DalberaApplication.instance2;
    }

    public void setShowHongMengDialog(boolean show){
        edit().putBoolean(SHOW_HONG_MENG_KEY, show).apply();
    }

    /**
     * Returns false when the key has never been written; the primitive result is boxed, so the
     * Boolean is never null.
     */
    public Boolean getShowHongMengDialog(){
        return getPrefs().getBoolean(SHOW_HONG_MENG_KEY, false);
    }

    @Override
    public String getPrefsName() {
        return "CommonPreferences";
    }
}
