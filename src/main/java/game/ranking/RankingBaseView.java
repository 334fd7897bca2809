/*
 * Pager listener extension that declares no members of its own.
 */
package game.ranking;

import app.list.PagerListener;

public interface RankingBaseView extends PagerListener {
}
