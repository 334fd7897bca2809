/*
 * Adds nothing to the pager listener contract it extends.
 */
package game.discover;

import app.list.PagerListener;

public interface DiscoverBaseView extends PagerListener {
}
