// Stand-in for the virtual-space plugin SDK: the SDK's install side keeps the state it was last told for each package
// (true: present and normal; a removed package is dropped).
package plugin.service.install;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallManager {
    private static final InstallManager sInstance = new InstallManager();

    private final Map<String, Boolean> states = new ConcurrentHashMap<>();

    public static InstallManager getInstance() {
        return sInstance;
    }

    public void onPackageRemoved(String packageName) {
        states.remove(packageName);
    }

    public void onPackageStateChanged(String packageName, boolean normal) {
        states.put(packageName, normal);
    }
}
