/*
 * Category list reused for search results. It carries the search text from the bundle's content
 * key, and its category type is always the search_result ad type name.
 */
package app.ui.search;

import android.os.Bundle;

import com.dalbera.android.bean.ad.AdType;

import app.game.category3.CategoryTypeFragment;

public class SearchResultFragment extends CategoryTypeFragment {

    private String searchContent;


    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // Set after super.restoreState, so search results always use the search_result ad type
        // name.
        this.categoryType = AdType.search_result.name();
        this.searchContent = bundle.getString("content");
    }


    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String content) {
        // Only stores the text; nothing is reloaded here.
        this.searchContent = content;
    }


}
