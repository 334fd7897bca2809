/*
 * Adds nothing to the game info list view it extends.
 */
package game.recommend;

import game.info.GameInfoView;

public interface RecommendBaseView extends GameInfoView {
}
