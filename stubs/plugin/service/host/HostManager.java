// Stand-in for the virtual-space plugin SDK: the SDK's host side keeps the state it was last told for each package
// (true: present and normal; a removed package is dropped).
package plugin.service.host;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HostManager {
    private static final HostManager sInstance = new HostManager();

    private final Map<String, Boolean> states = new ConcurrentHashMap<>();

    public static HostManager getInstance() {
        return sInstance;
    }

    public void onPackageRemoved(String packageName) {
        states.remove(packageName);
    }

    public void onPackageStateChanged(String packageName, boolean normal) {
        states.put(packageName, normal);
    }
}
