/*
 * Callback with one method receiving the selected game info and tag bean.
 */
package app.callback.game;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

public interface GameSelectListener {
    void onGameSelected(GameInfoAndTagBean gameInfoAndTagBean);
}
