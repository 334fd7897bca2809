/*
 * Restores a package name and a remote LocalCheckListener binder from a saved bundle and relays
 * onOpenLocal to that listener, finishing the page afterwards. restoreState must run first; until
 * then callback is null and onOpenLocal only finishes.
 */
package app.vspace.launch;

import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

import app.openmod.ipc.LocalCheckListener;
import app.ui.page.BasePresenter;
import ui.settings.SettingsController;

public class ProcessCallbackProxy extends BasePresenter<SettingsController> implements LocalCheckListener {
    private String packageName;
    private LocalCheckListener callback;

    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public void onOpenLocal() {
        if (this.callback != null) {
            try {
                // A failing remote call is logged and swallowed so finish() still runs.
                this.callback.onOpenLocal();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }


    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        this.packageName = bundle.getString("package_name");
        IBinder binder = BundleCompat.getBinder(bundle, "binder");
        // finish() does not stop this method, so callback is still assigned from the null binder.
        if (binder == null) {
            finish();
        }
        this.callback = LocalCheckListener.LocalCheckStub.asInterface(binder);
    }
}
