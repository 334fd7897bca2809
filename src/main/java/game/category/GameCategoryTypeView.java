package game.category;

import app.list.PagerListener;

import com.dalbera.android.bean.game.category.GameCategoryTypeBean;

import java.util.List;

/**
 * Pager view that shows the category type tabs.
 */
public interface GameCategoryTypeView extends PagerListener {
	/**
	 * Receives the three header strings along with the type list to display.
	 */
	void showCategoryTypes(String num, String site, String reactor, List<GameCategoryTypeBean> list);

	/**
	 * Redeclared from PagerListener so implementers see it on this contract.
	 */
	@Override
	void onDismiss2();
}
