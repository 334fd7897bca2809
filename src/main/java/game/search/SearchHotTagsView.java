/*
 * List callback view that shows hot keywords and handles taps on them through the tags grid's item
 * listener; it redeclares the inherited onDismiss2 without adding anything.
 */
package game.search;

import app.list.BaseListCallback;

import com.dalbera.android.bean.game.search.GameSearchHotKeywordBean;
import com.dalbera.lib.widget.custom.CustomTagsGridView;

import java.util.List;

public interface SearchHotTagsView extends BaseListCallback, CustomTagsGridView.OnItemClickListener<GameSearchHotKeywordBean> {
	void showHotKeywords(List<GameSearchHotKeywordBean> hotKeywords);

	@Override
	void onDismiss2();
}
