/*
 * Game info list view that also implements the mods recommend listener.
 */
package game.option;

import app.ipc.ModsRecommendListener;

import game.info.GameInfoView;

public interface GameOptionListView extends GameInfoView, ModsRecommendListener {
}
