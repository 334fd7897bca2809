/*
 * Pager view that receives the whole game detail response on success or on failure, plus the
 * favorite flag to display.
 */
package game.detail;

import app.list.PagerListener;

import com.dalbera.android.bean.data.GameDetailData;
import com.dalbera.lib.bean.EntityResponseBean;

public interface GameDetailView extends PagerListener {
	void onDetailLoaded(EntityResponseBean<GameDetailData> entityResponseBean);
	
	void onDetailFailed(EntityResponseBean<GameDetailData> entityResponseBean);
	
	void setFavorite(boolean isFavorite);
}
