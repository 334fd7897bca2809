// Stand-in for the virtual-space plugin SDK: the game calls the host serves to the virtual space.
package plugin.service.game;

import android.content.Context;

import com.dalbera.lib.bean.game.GameInfo;

public interface GameService {
    void startGame(Context context, GameInfo games, String path);

    void launchGame(Context context, String packageName, String archivePath, boolean silence);

    void installGame(Context context, String packageName, String archivePath, boolean silence);

    void updateGame(Context context, String packageName, String archivePath, boolean silence);

    boolean isGameRunning(Context context);

    void enableGame(Context context, String packageName, String archivePath, boolean silence);

    void disableGame(Context context, String packageName, String archivePath, boolean silence);

    void removeGame(Context context, String packageName, String archivePath, boolean silence);
}
