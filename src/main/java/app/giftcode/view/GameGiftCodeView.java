/*
 * View contract for a paged list whose items are GameInfoAndTagBean objects.
 */
package app.giftcode.view;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.list.ListPresenterView;

public interface GameGiftCodeView extends ListPresenterView<GameInfoAndTagBean> {
}
