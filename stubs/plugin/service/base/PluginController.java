// Stand-in for the virtual-space plugin SDK: the plugin service lifecycle the host hands to the SDK.
package plugin.service.base;

import android.content.Context;

public interface PluginController {
    void initialize();

    void startPluginService(Context context, int config);

    void stopPluginService(Context context);

    boolean isServiceRunning();

    void release();
}
