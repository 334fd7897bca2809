/*
 * Backs a generic permission screen. restoreState takes the remote result listener and parses a
 * PermissionBean from the JSON under "playmods_data", and getPermission exposes it. A grant or
 * denial goes to the listener when one is set, and the activity finishes either way.
 */
package app.ui.page.permission;

import android.os.Bundle;
import android.os.IBinder;

import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PermissionResultListener;
import app.network.JsonParser;
import app.ui.page.BasePresenter;

import com.dalbera.lib.bean.setting.PermissionBean;

public class PermissionPresenter extends BasePresenter implements PermissionResultListener {

    private PermissionResultListener resultCallback;

    @Override
    public void onPermissionDenied() {
        if (resultCallback != null) {
            try {
                resultCallback.onPermissionDenied();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after the listener call even if that call threw.
        activity.finish();
    }

    @Override
    public void onPermissionGranted() {
        if (resultCallback != null) {
            try {
                resultCallback.onPermissionGranted();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        IBinder value = ActivityLauncher.getBinder(savedInstanceState);
        if (value != null) {
            resultCallback = PermissionResultListener.PermissionResultStub.asInterface(value);
        }
        String json = savedInstanceState.getString("playmods_data");
        // permissionBean stays null until restoreState runs, and then holds whatever fromJson
        // returned.
        permissionBean = (PermissionBean) JsonParser.getInstance().fromJson(json, PermissionBean.class);
    }

    public PermissionBean permissionBean;

    public PermissionBean getPermission() {
        return permissionBean;
    }
}
