/*
 * List view of game info and tag beans with no extra members.
 */
package game.detail;

import app.list.ListPresenterView;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

public interface GameTagView extends ListPresenterView<GameInfoAndTagBean> {
}
