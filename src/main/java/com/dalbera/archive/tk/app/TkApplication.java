/*
 * Builds a second Application object on top of a host application. attach stores a Marker
 * callback, attaches the host as base context and runs onCreate, which publishes the object in the
 * static instance field.
 */
package com.dalbera.archive.tk.app;

import android.app.Application;

import app.callback3.Marker;

/**
 * Plugin 托卡入口
 */
public class TkApplication extends Application implements Marker {

    public static final String PACKAGE_NAME = "com.tocaboca.tocalifeworld";
    private Marker callback;

    public static void attach(Application
                                      application, Marker callback) {
        TkApplication tkApplication = new TkApplication();
        tkApplication.setCallback(callback);
        tkApplication.attachBaseContext(application);
        tkApplication.onCreate();
    }

    private void setCallback(Marker callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Null until attach has run onCreate; each later attach replaces it.
     */
    public static TkApplication instance;
}
