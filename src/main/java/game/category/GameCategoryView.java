/*
 * List callback view with paired success and failure callbacks, each receiving the whole category
 * response wrapper rather than unwrapped data.
 */
package game.category;

import app.list.BaseListCallback;

import com.dalbera.android.bean.data.GameCategoryData;
import com.dalbera.lib.bean.EntityResponseBean;

public interface GameCategoryView extends BaseListCallback {
	void onCategoryLoaded(EntityResponseBean<GameCategoryData> entityResponseBean);
	
	void onCategoryFailed(EntityResponseBean<GameCategoryData> entityResponseBean);
}
