package app.manager;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

/**
 * On Wi-Fi opens the settings page, otherwise the old splash page, both with the fragment's
 * activity.
 */
public class LoginToggleClickListener implements View.OnClickListener {

    public final ManagerFragment fragment;

    public LoginToggleClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (LibApplication.instance.isWifiConnected()) {
            LibApplication.instance.openSettingsPage(ManagerFragment.activityForSettings(fragment));

        } else {
            LibApplication.instance.openSplashPageOld(ManagerFragment.activityForSplash(fragment));
        }

    }

}
