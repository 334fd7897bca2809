/*
 * Restores a package name, two flags and a remote listener binder from a saved bundle, then relays
 * listener calls to that remote listener. onCheckComplete and cancel forward the call and then
 * always finish the page, while isExtApp returns the remote answer or false. restoreState must run
 * first, because it is what sets callback.
 */
package app.vspace.launch;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.BundleCompat;

import app.openmod.ipc.ExtAppResultListener;
import app.ui.page.BasePresenter;
import ui.settings.SettingsPresenter;

public class LaunchCallbackProxy extends BasePresenter<SettingsPresenter> implements ExtAppResultListener {
    private String packageName;
    private boolean dataFlag = false;
    private boolean typeFlag;
    private ExtAppResultListener callback;

    public String getPackageName() {
        return this.packageName;
    }

    /**
     * True only when packageName equals the fixed literal, so a null packageName gives false.
     */
    public boolean isSpaceApp() {
        return TextUtils.equals("net.pro.playmods.space_ap", this.packageName);
    }

    public boolean getTypeFlag() {
        return this.typeFlag;
    }

    public boolean getDataFlag() {
        return this.dataFlag;
    }

    @Override
    public IBinder asBinder() {
        // This object has no binder of its own; it only relays calls to the remote listener.
        return null;
    }

    @Override
    public void onCheckComplete() {
        if (this.callback != null) {
            try {
                // Exceptions from the remote call are caught and logged so finish() below still
                // runs.
                this.callback.onCheckComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    @Override
    public void cancel() {
        if (this.callback != null) {
            try {
                this.callback.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    @Override
    public boolean isExtApp(String pkg) {
        if (this.callback != null) {
            try {
                return this.callback.isExtApp(pkg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // False covers both a missing listener and a failed remote call.
        return false;
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        this.packageName = bundle.getString("package_name");
        // Missing keys leave the flags false and packageName null.
        this.typeFlag = bundle.getBoolean("type");
        this.dataFlag = bundle.getBoolean("data");
        IBinder binder = BundleCompat.getBinder(bundle, "binder");
        // finish() does not return early, so callback is still assigned from the null binder; the
        // forwarding methods skip the call when callback is null.
        if (binder == null) {
            finish();
        }
        this.callback = ExtAppResultListener.Stub.asInterface(binder);
    }
}
