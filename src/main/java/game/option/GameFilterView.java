/*
 * List callback view that sets an option's checked state by its text.
 */
package game.option;

import app.list.BaseListCallback;

public interface GameFilterView extends BaseListCallback {
	void setOptionChecked(String text, boolean isChecked);
}
