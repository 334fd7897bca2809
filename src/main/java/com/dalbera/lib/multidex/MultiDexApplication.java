/*
 * Application base class that installs MultiDex as soon as the base context is attached, before
 * any other app code runs.
 */
package com.dalbera.lib.multidex;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class MultiDexApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
