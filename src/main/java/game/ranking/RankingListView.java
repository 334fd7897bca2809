/*
 * Adds no methods to the pager listener contract it extends.
 */
package game.ranking;

import app.list.PagerListener;

public interface RankingListView extends PagerListener {
}
