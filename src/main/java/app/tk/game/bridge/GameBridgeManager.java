/*
 * Process-wide singleton that links this app to game processes over Binder. Each game registers
 * its IGameBridge under its package name. Query, notify, event and action calls first try to
 * launch the game and wait briefly for it to register, then forward the call with this app's
 * package name. The binders map is shared state, and every access synchronizes on the map itself.
 * A death recipient removes a game's entry when its process dies and tells TkToolHelper. Failures
 * are swallowed: queryGame gives false, the other calls give false or nothing.
 */
package app.tk.game.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.dalbera.archive.tk.provider.TKGameProvider;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.aidl.game.IGameBridge;
import app.tk.helper.TkToolHelper;

import java.util.HashMap;

public class GameBridgeManager extends IGameBridge.Stub {

    /**
     * volatile makes double-checked locking work, so a thread that sees a non-null value also sees
     * a fully built object.
     */
    private static volatile GameBridgeManager instance;

    public static GameBridgeManager getInstance() {
        if (instance == null) {
            synchronized (GameBridgeManager.class) {
                if (instance == null) {
                    instance = new GameBridgeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Maps a package name to its registered bridge. Registration and death callbacks can run on
     * other threads than the callers, hence the locking.
     */
    private HashMap<String, IGameBridge> binders = new HashMap<>();

    private GameBridgeManager() {

    }

    private IGameBridge getBinder(String packageName) {
        synchronized (binders) {
            return binders.get(packageName);
        }
    }

    /**
     * Returns at once if a live binder is already registered. Otherwise it starts a component
     * fixed in code, in a new task, with link arguments naming this app's package. It then blocks
     * the calling thread while waiting for packageName to register.
     */
    public void openGameByPackage(String packageName) {
        if (isBound(packageName)) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setClassName("com.tocaboca.tocalifeworld", "com.tocaboca.tocalifeworld.activity.TestActivity");
            Bundle extras = new Bundle();
            TKGameProvider.putLinkArgs(extras, LibApplication.instance.getPackageName());
            intent.putExtras(extras);
            // NEW_TASK is required because the start is made from the application context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityLauncher.startActivity(LibApplication.instance, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The wait runs even if the launch threw, so a game that was started another way still
        // gets time to register.
        waitForBinder(packageName, 2);
    }

    /**
     * Recursive polling. With limit 2 the trace is: check, sleep 500 ms, check, sleep 500 ms, then
     * limit reaches 0 and the method returns without a third check. That is at most two checks and
     * about one second of sleep, after which the caller goes on whether or not the game
     * registered.
     */
    private void waitForBinder(String packageName, int limit) {
        if (limit > 0) {
            if (isBound(packageName)) {
                return;
            } else {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                waitForBinder(packageName, limit - 1);
            }
        }
    }

    @Override
    public boolean queryGame(String packageName) {
        try {
            openGameByPackage(packageName);
            // If no game registered, binder is null and the next call throws a
            // NullPointerException, which the catch turns into false.
            IGameBridge binder = getBinder(packageName);
            // The game receives this app's package name, so it can tell who is calling.
            return binder.queryGame(LibApplication.instance.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public void notifyGame(String packageName) {
        try {
            openGameByPackage(packageName);
            IGameBridge binder = getBinder(packageName);
            binder.notifyGame(LibApplication.instance.getPackageName());
        } catch (Exception e) {

        }
    }

    @Override
    public void registerGame(String packageName, final IGameBridge binder) throws RemoteException {
        try {
            binder.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    // The recipient unlinks itself and drops the map entry. It then posts the
                    // TkToolHelper notice through the application with no delay, so the notice
                    // runs later instead of inside the death callback.
                    binder.asBinder().unlinkToDeath(this, 0);
                    synchronized (binders) {
                        binders.remove(packageName);
                    }
                    try {
                        LibApplication.instance.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                TkToolHelper.getInstance().onBinderDied(LibApplication.instance);
                            }
                        }, 0);
                    } catch (Exception e) {
                    }
                }
            }, 0);
            synchronized (binders) {
                binders.put(packageName, binder);
            }
        } catch (Exception e) {
            synchronized (binders) {
                binders.remove(packageName);
            }
        }
    }

    @Override
    public boolean sendEvent(String packageName, String eventName, String[] params) {
        try {
            openGameByPackage(packageName);
            IGameBridge binder = getBinder(packageName);
            binder.sendEvent(LibApplication.instance.getPackageName(), eventName, params);
        } catch (Exception e) {

        }
        // Whatever the game does with the event, this method returns false in every case. A
        // missing binder only ends in the swallowed exception.
        return false;
    }

    /**
     * Bound means a binder is registered and its process is still alive. An entry whose process
     * has died but has not yet been removed counts as not bound.
     */
    public boolean isBound(String packageName) {
        try {
            IGameBridge binder = getBinder(packageName);
            if (binder != null) {
                return binder.asBinder() != null && binder.asBinder().isBinderAlive();
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public boolean sendAction(String packageName, String eventName) {
        try {
            openGameByPackage(packageName);
            IGameBridge binder = getBinder(packageName);
            binder.sendAction(LibApplication.instance.getPackageName(), eventName);
        } catch (Exception e) {

        }
        // As with sendEvent, the result is false in every case, and failures are swallowed.
        return false;
    }
}
