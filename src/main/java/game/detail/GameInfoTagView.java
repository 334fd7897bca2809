/*
 * List view whose items are game info and tag beans, adding nothing.
 */
package game.detail;

import app.list.ListPresenterView;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

public interface GameInfoTagView extends ListPresenterView<GameInfoAndTagBean> {
}
