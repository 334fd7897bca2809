/*
 * Adds nothing to the game info list view it extends.
 */
package game.option;

import game.info.GameInfoView;

public interface GameOptionView extends GameInfoView {
}
