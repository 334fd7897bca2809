package com.dalbera.lib.multidex;

import android.app.Application;
import android.content.Context;

import app.core.common.multidex.MultiDexHelper;

public class MultiDexApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        // The base context must be attached before the helper installs, since installing reads
        // from it.
        super.attachBaseContext(base);
        MultiDexHelper.install(this);
    }

}
