/*
 * Keeps a process-wide map from package name to a label plus either a decoded icon or an icon file
 * path. Each put builds a fresh Item and replaces any earlier entry for that package, so the field
 * the call doesn't set stays null.
 */
package app.splits.install;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

public class SplitsManager {

    private static volatile SplitsManager instance;

    private HashMap<String, Item> iconMap = new HashMap<>();

    private SplitsManager() {
    }

    public static SplitsManager getInstance() {
        if (instance == null) {
            synchronized (SplitsManager.class) {
                if (instance == null) {
                    instance = new SplitsManager();
                }
            }
        }
        return instance;
    }

    public void putIcon(String pkgName, String label, Drawable icon) {
        Item item = new Item();
        item.icon = icon;
        item.label = label;
        iconMap.put(pkgName, item);
    }

    public void putIconPath(String pkgName, String label, String iconPath) {
        Item item = new Item();
        item.path = iconPath;
        item.label = label;
        iconMap.put(pkgName, item);
    }

    /**
     * Only the manager can create items, because the constructor is private.
     */
    public class Item {
        public Drawable icon;
        public String label;
        public String path;

        private Item() {
        }
    }

}
