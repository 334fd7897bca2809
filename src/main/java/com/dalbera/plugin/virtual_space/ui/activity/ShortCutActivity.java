package com.dalbera.plugin.virtual_space.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import virtualspace.open.check.VSOpenCheckEnvFragment;

/**
 * The target of a virtual app's home-screen shortcut: it opens the game the shortcut names
 * ("package_name") through the environment check, then closes.
 */
public class ShortCutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("package_name");
        if (!TextUtils.isEmpty(packageName)) {
            VSOpenCheckEnvFragment.openEnvCheck(this, packageName, false);
        }
        finish();
    }
}
