/*
 * Screen shown without a title. showReportSuccessAndFinish shows a long success toast and then
 * closes the hosting activity.
 */
package app.ui.search;

import com.dalbera.lib.R;

import app.ui.page.BasePresenter;
import app.util.ToastUtils;

public class GameReportFragment extends BasePresenter {

    @Override
    public boolean isTitleVisible() {
        return false;
    }

    public void showReportSuccessAndFinish(String studioId, String studioName, String reason) {
        ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_game_search_report_success);
        this.activity.finish();
    }


}
