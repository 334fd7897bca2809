// Stand-in for the virtual-space plugin SDK: package changes told to the game side, with the game service it is given.
package plugin.service.game;

public interface GameRegistrar {
    void onPackageRemoved(String packageName);

    void onPackageStateChanged(String packageName, boolean installed);

    void setGameService(GameService gameService);
}
