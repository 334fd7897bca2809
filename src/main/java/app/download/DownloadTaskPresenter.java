/*
 * On refresh, takes the installed package names from InstalledPackageCache and has
 * GameUpdateManager load their games into pageCallback, passing true.
 */
package app.download;

import app.game.GameBaseFragment;
import app.support2.InstalledPackageCache;
import app.misc.GameUpdateManager;
import download.DownloadGameView;

import java.util.List;

public class DownloadTaskPresenter extends GameBaseFragment<DownloadGameView> {

    @Override
    public void onRefresh() {
        List<String> pkgList = InstalledPackageCache.getInstance().getPackageNames();
        GameUpdateManager.getInstance().loadGames(pkgList, this.pageCallback, true);
    }
}
