package com.dalbera.android.app;

import android.os.Bundle;

import com.dalbera.lib.activity.WelcomeActivity;

import app.activity.launch.ActivityLauncher;
import app.init.ui.InitFragment;

/**
 * The launcher: hosts the splash page, InitFragment, whatever extras it was opened with.
 */
public class InitActivity extends WelcomeActivity {

    @Override
    public Bundle processIntentBundle(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        Bundle args = extras != null ? new Bundle(extras) : new Bundle();
        args.putString(ActivityLauncher.F_CLASS, InitFragment.class.getName());
        args.putBoolean(ActivityLauncher.HAS_TITLE, false);
        return args;
    }
}
