/*
 * Relays game registration and package events to a GameRegistrar set at runtime, through one
 * shared instance. Each call is dropped while no delegate is set. A GameService passed to
 * setGameService before setDelegate is lost and has to be passed again afterwards.
 */
package app.virtual.account.bridge.relay;

import plugin.service.game.GameRegistrar;
import plugin.service.game.GameService;

public class VirtualAppEventRelay implements GameRegistrar {

    private VirtualAppEventRelay() {

    }

    private static volatile VirtualAppEventRelay instance;

    public static final VirtualAppEventRelay getInstance() {
        if (instance == null) {
            synchronized (VirtualAppEventRelay.class) {
                if (instance == null) {
                    instance = new VirtualAppEventRelay();
                }
            }
        }
        return instance;
    }

    private GameRegistrar delegate;

    public void setDelegate(GameRegistrar delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setGameService(GameService gameService) {
        if (delegate != null) {
            delegate.setGameService(gameService);
        }
    }

    @Override
    public void onPackageRemoved(String packageName) {
        if (delegate != null)
            delegate.onPackageRemoved(packageName);
    }

    /**
     * The installed flag is passed as given, so this one method carries both the true and the
     * false state change.
     */
    @Override
    public void onPackageStateChanged(String packageName, boolean installed) {
        if (delegate != null)
            delegate.onPackageStateChanged(packageName, installed);
    }
}
