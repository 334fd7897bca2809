package game.category;

import app.list.PagerListener;

import com.dalbera.android.bean.game.category.GameCategoryTypeBean;

import java.util.List;

/**
 * Pager view that shows the category type tabs.
 */
public interface GameCategoryTypeView extends PagerListener {
	/**
	 * Receives the category id, type and alias along with the type list to display.
	 */
	void showCategoryTypes(String id, String type, String alias, List<GameCategoryTypeBean> list);

	/**
	 * Redeclared from PagerListener so implementers see it on this contract.
	 */
	@Override
	void onDismiss2();
}
