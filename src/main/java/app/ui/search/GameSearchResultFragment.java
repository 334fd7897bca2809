/*
 * Presenter for the search result view that adds nothing to BasePresenter.
 */
package app.ui.search;

import app.ui.page.BasePresenter;
import game.search.SearchView;

public class GameSearchResultFragment extends BasePresenter<SearchView> {

}
