// Stand-in for the virtual-space plugin SDK: the SDK's game side keeps the state it was last told for each package
// (true: present and normal; a removed package is dropped).
package plugin.service.game;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameManager2 {
    private static final GameManager2 sInstance = new GameManager2();

    private final Map<String, Boolean> states = new ConcurrentHashMap<>();

    public static GameManager2 getInstance() {
        return sInstance;
    }

    public void onPackageRemoved(String packageName) {
        states.remove(packageName);
    }

    public void onPackageStateChanged(String packageName, boolean normal) {
        states.put(packageName, normal);
    }
}
