/*
 * Callback receiving a game bean and an int, declared alongside three int constants: zero, one and
 * two.
 */
package app.callback2;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

public interface GameActionListener{
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int MODE_ZERO = 0;

    public abstract void onGameAction(GameInfoAndTagBean gameInfoAndTagBean, int i);
}
