/*
 * Backs a floating-window permission screen. restoreState takes the remote result listener and
 * parses a FloatingBean from the JSON under "playmods_data", and the getters return that bean's
 * resource ids. A grant or denial goes to the listener when one was supplied, and the activity
 * finishes either way.
 */
package app.ui.page.permission;

import android.os.Bundle;
import android.os.IBinder;

import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PermissionResultListener;
import app.network.JsonParser;
import app.ui.page.BasePresenter;

import com.dalbera.lib.bean.setting.FloatingBean;

public class FloatingPermissionPresenter extends BasePresenter implements PermissionResultListener {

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
        // Listener errors are printed and swallowed, so finish always runs.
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
        // Each getter reads floatingBean directly, so they must be called only after restoreState
        // has set it.
        floatingBean = (FloatingBean) JsonParser.getInstance().fromJson(json, FloatingBean.class);
    }

    public FloatingBean floatingBean;

    public int getContentBgId() {
        return floatingBean.contentBgId;
    }

    public int getNoticeId() {
        return floatingBean.noticeId;
    }

    public int getOpenId() {
        return floatingBean.openId;
    }

    public int getOpendId() {
        return floatingBean.opendId;
    }
}
