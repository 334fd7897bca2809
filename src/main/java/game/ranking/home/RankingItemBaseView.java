/*
 * Extends the list callback contract and declares nothing of its own.
 */
package game.ranking.home;

import app.list.BaseListCallback;

public interface RankingItemBaseView extends BaseListCallback {
}
