package app.manager;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

/**
 * On Wi-Fi opens the subscription page, otherwise the login page, both with the fragment's
 * activity.
 */
public class PremiumClickListener implements View.OnClickListener {

    public final ManagerFragment fragment;

    public PremiumClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (LibApplication.instance.isWifiConnected()) {
            LibApplication.instance.openSubscriptionPage(ManagerFragment.activityForSubscription(fragment));

        } else {
            LibApplication.instance.openLoginPage(ManagerFragment.activityForLogin(fragment));
        }

    }

}
