/*
 * Game info list view that can set a filter's checked state by its text.
 */
package game.option;

import game.info.GameInfoView;

public interface GameFilterListView extends GameInfoView {
	void setFilterChecked(String text, boolean isChecked);
}
