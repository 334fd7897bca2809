/*
 * Pager bound to RankingListView whose typeFlag comes back from the saved Bundle's "type" boolean,
 * false when absent; that Bundle must be non-null.
 */
package app.ranking.home;

import android.os.Bundle;

import app.ui.page.FragmentPager;
import game.ranking.RankingListView;

public class RankingTypeFragment extends FragmentPager<RankingListView> {

    public boolean typeFlag;

    public boolean getTypeFlag() {
        return typeFlag;
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);
        this.typeFlag = state.getBoolean("type",false);
    }
}
