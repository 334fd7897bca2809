/*
 * Shows windows one at a time, chosen by priority, from a name-keyed map of wrappers.
 * enqueueWindow adds a wrapper and shows it only if nothing is showing, it is ready, and no other
 * window has a higher priority; otherwise it waits. Each window that is shown gets a dismiss
 * listener, which removes its wrapper and, if the wrapper is cancelable, shows the next
 * top-priority ready window. enableWindow and showPendingWindow let a caller mark a waiting window
 * ready and trigger it later. setEnabled(false) stops every show path while windows are still
 * accepted.
 */
package app.window;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WindowQueue {

    private static WindowQueue instance;

    /**
     * When false, nothing is shown, but enqueueWindow still stores windows.
     */
    private boolean enabled = true;

    /**
     * Created on the first addWindow and keyed by wrapper name, so a later wrapper with the same
     * name replaces the earlier one.
     */
    private HashMap<String, WindowWrapper> windows;

    private WindowQueue() {
    }

    public static WindowQueue getInstance() {
        if (instance == null) {
            synchronized (WindowQueue.class) {
                if (instance == null) {
                    instance = new WindowQueue();
                }
            }
        }
        return instance;
    }

    /**
     * The first entry seeds the choice and later entries win on >=, so among equal priorities the
     * one iterated last is returned, and HashMap gives no iteration order. Example: priorities 2,
     * 5, 5 in iteration order pick the second 5. An empty or absent map gives null.
     */
    private synchronized WindowWrapper getHighestPriorityWindow() {
        if (windows != null) {
            Iterator<Map.Entry<String, WindowWrapper>> iterator = windows.entrySet().iterator();
            int priority = -1;
            WindowWrapper target = null;
            for (int i = 0; iterator.hasNext(); ++i) {
                Map.Entry<String, WindowWrapper> entry = iterator.next();
                WindowWrapper value = entry.getValue();
                if (i == 0) {
                    priority = value.getPriority();
                    target = value;
                } else if (value.getPriority() >= priority) {
                    priority = value.getPriority();
                    target = value;
                }
            }
            if (target != null) {
                return windows.get(target.getName());
            }
        }
        return null;
    }

    private synchronized WindowWrapper getShowingWindow() {
        if (windows != null) {
            Iterator<Map.Entry<String, WindowWrapper>> iterator = windows.entrySet().iterator();
            while (iterator.hasNext()) {
                WindowWrapper value = iterator.next().getValue();
                if (value == null || value.getWindow() == null) {
                    continue;
                }
                // An entry counts as showing if either its wrapper flag or the window itself says
                // so.
                if (value.isShowing() || value.getWindow().isShowing()) {
                    return value;
                }
            }
        }
        return null;
    }

    private synchronized WindowWrapper findWindow(String name) {
        if (windows != null) {
            Iterator<Map.Entry<String, WindowWrapper>> iterator = windows.entrySet().iterator();
            while (iterator.hasNext()) {
                WindowWrapper window = iterator.next().getValue();
                if (window != null && window.getName().equals(name)) {
                    return window;
                }
            }
        }
        return null;
    }

    /**
     * Names match ignoring case here, unlike in findWindow.
     */
    private synchronized boolean containsWindow(WindowWrapper wrapper) {
        if (windows != null) {
            Iterator<Map.Entry<String, WindowWrapper>> iterator = windows.entrySet().iterator();
            while (iterator.hasNext()) {
                WindowWrapper next = iterator.next().getValue();
                if (wrapper != null && next.getName().equalsIgnoreCase(wrapper.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * The listener acts only while the window's name still matches the wrapper's name, ignoring
     * case. The wrapper is dropped from the map before the next one is picked, so it cannot be
     * chosen again. A non-cancelable wrapper leaves the queue idle until showPendingWindow is
     * called.
     */
    private void onWindowDismissed(WindowWrapper wrapper, Activity activity) {
        if (!wrapper.getWindow().getName().equalsIgnoreCase(wrapper.getName())) {
            return;
        }
        wrapper.setShowing(false);
        windows.remove(wrapper.getName());
        if (wrapper.isCancelable()){
            showNextWindow(activity);
        }
    }

    /**
     * Listener attached by tryShowWindow; it behaves like onWindowDismissed.
     */
    private void onPendingWindowDismissed(WindowWrapper wrapper, Activity activity) {
        if (!wrapper.getWindow().getName().equalsIgnoreCase(wrapper.getName())) {
            return;
        }
        wrapper.setShowing(false);
        windows.remove(wrapper.getName());
        if (wrapper.isCancelable()) {
            showNextWindow(activity);
        }
    }

    /**
     * Listener attached by showNextWindow, so dismissals keep chaining through the queue.
     */
    private void onNextWindowDismissed(WindowWrapper wrapper, Activity activity) {
        if (!wrapper.getWindow().getName().equalsIgnoreCase(wrapper.getName())) {
            return;
        }
        wrapper.setShowing(false);
        windows.remove(wrapper.getName());
        if (wrapper.isCancelable()) {
            showNextWindow(activity);
        }
    }

    private synchronized void tryShowWindow(Activity activity, FragmentManager fragmentManager, WindowWrapper wrapper) {
        if (!enabled) {
            return;
        }
        if (wrapper != null) {
            if (wrapper.getWindow() == null) {
                return;
            }
            WindowWrapper showing = getShowingWindow();
            // Only the wrapper flag of the first showing entry found is checked, so an entry that
            // shows only through ManagedWindow.isShowing does not block.
            if (showing != null && showing.isShowing()) {
                return;
            }
            int priority = wrapper.getPriority();
            WindowWrapper window = getHighestPriorityWindow();
            // The new window needs at least the top priority in the map, which already holds it.
            // Example: with A at 5 waiting, B at 3 is stored but not shown, while B at 5 passes
            // this check.
            if (window != null && priority >= window.getPriority() &&
                    (wrapper.isReady()) &&
                    wrapper.getWindow() != null &&
                    (isActivityAlive(activity)) &&
                    !wrapper.isShowing()) {
                wrapper.setShowing(true);
                wrapper.getWindow().setDismissListener(() -> onPendingWindowDismissed(wrapper, activity));
                wrapper.getWindow().show(activity);
            }
        }
    }

    /**
     * Like the other show paths, this one checks that the activity is alive.
     */
    private synchronized void showNextWindow(Activity activity) {
        if (!enabled) {
            return;
        }
        // Only the single top-priority window is considered; if it is not ready, lower ones are
        // not tried.
        WindowWrapper wrapper = getHighestPriorityWindow();
        if (wrapper == null) {
            return;
        }
        if (wrapper.isShowing() || !wrapper.isReady() || wrapper.getWindow() == null || !isActivityAlive(activity)) {
            return;
        }
        wrapper.setShowing(true);
        wrapper.getWindow().setDismissListener(() -> onNextWindowDismissed(wrapper, activity));
        wrapper.getWindow().show(activity);
    }

    public synchronized void addWindow(WindowWrapper wrapper) {
        if (wrapper != null) {
            if (windows == null) {
                windows = new HashMap<>();
            }
            windows.put(wrapper.getName(), wrapper);
        }
    }

    /**
     * Dismisses every window that reports showing, then forgets all wrappers and resets
     * DialogState.
     */
    public synchronized void clearAll() {
        if (windows != null) {
            Iterator<Map.Entry<String, WindowWrapper>> iterator = windows.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, WindowWrapper> entry = iterator.next();
                WindowWrapper value = entry.getValue();
                if (value != null) {
                    ManagedWindow window = value.getWindow();
                    if (window != null) {
                        if (window.isShowing()) {
                            window.dismiss();
                        }
                    }
                }
            }
            windows.clear();
        }
        DialogState.getInstance().reset();
    }

    /**
     * With dismiss false, the wrappers are forgotten but any window on screen stays open, and its
     * later dismissal finds no entry to remove.
     */
    public synchronized void clearAllOptionally(boolean dismiss) {
        if (windows != null) {
            if (dismiss) {
                Iterator<Map.Entry<String, WindowWrapper>> iterator = windows.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, WindowWrapper> entry = iterator.next();
                    WindowWrapper value = entry.getValue();
                    if (value != null) {
                        ManagedWindow window = value.getWindow();
                        if (window != null) {
                            if (window.isShowing()) {
                                window.dismiss();
                            }
                        }
                    }
                }
            }
            windows.clear();
        }
        DialogState.getInstance().reset();
    }

    /**
     * Like showNextWindow, looks only at the top-priority wrapper, and shows it only if it is
     * ready, not already showing, and the activity is alive.
     */
    public synchronized void showPendingWindow(Activity activity) {
        if (!enabled) {
            return;
        }
        WindowWrapper pendingWrapper = getHighestPriorityWindow();
        if (pendingWrapper == null) {
            return;
        }
        if (pendingWrapper.isShowing() || !pendingWrapper.isReady()) {
            return;
        }
        ManagedWindow managedWindow = pendingWrapper.getWindow();
        if (managedWindow != null && isActivityAlive(activity)) {
            pendingWrapper.setShowing(true);
            pendingWrapper.getWindow().setDismissListener(() -> onWindowDismissed(pendingWrapper, activity));
            managedWindow.show(activity);
        }
    }

    /**
     * Removing a wrapper neither dismisses its window nor shows the next one.
     */
    public synchronized void removeWindow(String name) {
        if (findWindow(name) != null) {
            if (windows != null) {
                windows.remove(name);
            }
        }
    }

    /**
     * Only marks the wrapper ready; nothing is shown until a show path such as showPendingWindow
     * runs.
     */
    public synchronized void enableWindow(String name) {
        WindowWrapper pendingWrapper = findWindow(name);
        if (pendingWrapper != null) {
            pendingWrapper.setReady(true);
        }
    }

    public boolean hasShowingWindow() {
        return getShowingWindow() != null;
    }

    public boolean hasWindows() {
        if (windows == null) {
            return false;
        } else {
            return windows.size() > 0;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A wrapper whose window is null is not added at all.
     */
    public synchronized void enqueueWindow(Activity activity, FragmentManager fragmentManager, WindowWrapper window) {
        if (window.getWindow() != null) {
            addWindow(window);
            if (enabled) {
                tryShowWindow(activity, fragmentManager, window);
            }

        }
    }
}
