/*
 * Builds a plugin-info request describing the device's Android level, app version id and CPU word
 * size. All parameters are set in the constructor, so callers only send it.
 */
package app.space.request;

import android.os.Build;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import request.ObjectRequest;
import app.update.model.VirtualEnvConfig;

public class PluginInfoRequest extends ObjectRequest<VirtualEnvConfig> {

    public PluginInfoRequest() {
        super();

        int sdkInt = Build.VERSION.SDK_INT;
        params.androidVersion = String.valueOf(sdkInt);
        params.versionId = String.valueOf(UIApp.getInstance().getVersionId());
        boolean support64Sign = false;
        // On API 21 and above, any 64-bit ABI sets cpuBits "64" and support64Sign "1"; otherwise a
        // non-empty 32-bit list sets "32". If both lists are empty, cpuBits stays unset.
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            String[] abi64s = Build.SUPPORTED_64_BIT_ABIS;
            if (abi64s != null && abi64s.length > 0) {
                support64Sign = true;
                params.cpuBits = String.valueOf(64);
            } else {
                String[] abi32s = Build.SUPPORTED_32_BIT_ABIS;
                if (abi32s != null && abi32s.length > 0) {
                    params.cpuBits = String.valueOf(32);
                }
            }

        } else {
            params.cpuBits = String.valueOf(32);
        }
        params.support64Sign = support64Sign ? "1" : "0";

        // The architecture is always sent as "arm", whatever ABIs the device reports.
        params.cpuArchitecture = "arm";
    }

    @Override
    public String getPath() {
        return "space/getPluginInfo";
    }
}
