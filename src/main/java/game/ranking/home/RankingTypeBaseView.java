/*
 * Pager listener extension with no members of its own.
 */
package game.ranking.home;

import app.list.PagerListener;

public interface RankingTypeBaseView extends PagerListener {
}
