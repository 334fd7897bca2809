package com.dalbera.plugin.lib.pay.fragment;

import android.view.View;

import user.cache.UserCache;

public class UnlockClickListener implements View.OnClickListener {

    private final GooglePayFragment fragment;

    public UnlockClickListener(GooglePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Logged-in users get no action. Logged-out users are shown the login tips dialog, whose
        // login result may trigger a VIP sync.
        if (!UserCache.getInstance().isLoggedIn()) {
            GooglePayFragment.triggerLoginTips(fragment);
        }
    }
}
