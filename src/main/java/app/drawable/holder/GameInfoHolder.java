/*
 * Shows a badge with the number of updatable apps. It registers with the update manager when built
 * and takes the current count, then recounts and redraws on every game action, whatever its type.
 * reset unregisters it.
 */
package app.drawable.holder;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.callback2.GameActionListener;
import app.misc.GameUpdateManager;
import badge.BadgeDrawer;

public class GameInfoHolder extends BadgeDrawer implements GameActionListener {

    public GameInfoHolder(View owner) {
        super(owner);
        GameUpdateManager.getInstance().add(this);
        count = GameUpdateManager.getInstance().countUpdatableApps();
    }

    @Override
    public void reset() {
        GameUpdateManager.getInstance().remove(this);
    }

    @Override
    public void onGameAction(GameInfoAndTagBean gameInfo, int type) {
        count = GameUpdateManager.getInstance().countUpdatableApps();
        invalidate();
    }
}
