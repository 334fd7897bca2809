/*
 * Adds nothing to the category type view it extends.
 */
package game.search;

import game.category.GameCategoryTypeView;

public interface SearchSuggestView extends GameCategoryTypeView {
}
