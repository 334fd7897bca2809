/*
 * Binder-side implementation of the ActionCallBinderWraper interface. runAction hands the action
 * and bundle to HandlerDispatcher and returns its result, and registerCallback files the caller's
 * binder in BinderRegistry; any exception is printed rather than passed back to the caller.
 */
package app.binder.service;

import android.os.Bundle;
import android.os.IBinder;

import aidl.app.ActionCallBinderWraper;
import app.virtual.floating.manager.HandlerDispatcher;

public class RemoteBinderService extends ActionCallBinderWraper.Stub {
    @Override
    public Bundle runAction(String packageName, String action, Bundle bundle) {
        try {
            // packageName plays no part in the dispatch, and a failing call ends in the null
            // return below.
            return HandlerDispatcher.getInstance().checkAndCall(action, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void registerCallback(String packageName, String action, IBinder iBinder) {
        try {
            BinderRegistry.getInstance().putBinder(packageName, action, iBinder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
