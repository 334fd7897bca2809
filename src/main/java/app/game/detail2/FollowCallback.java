/*
 * Handles the reply to a follow or cancel-follow request. After the base success handling, it
 * shows the matching toast and sets the detail view's favorite state to the opposite of the cancel
 * flag.
 */
package app.game.detail2;

import callback.CallbackDispatcher;
import app.util.ToastUtils;
import com.dalbera.lib.R;
import com.dalbera.lib.bean.EntityResponseBean;

public class FollowCallback extends CallbackDispatcher<String> {
    public final boolean cancel;
    public final GameDetailPresenter presenter;

    public FollowCallback(GameDetailPresenter presenter, boolean cancel) {
        this.presenter = presenter;
        this.cancel = cancel;
    }

    @Override
    public void onSuccess(EntityResponseBean<String> response) {
        super.onSuccess(response);
        if (this.cancel) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_game_detail_collect_cancel);
        } else {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_game_detail_collect_success);
        }
        // Example: cancel true gives setFavorite(false), and cancel false gives setFavorite(true).
        GameDetailPresenter.getCollectView(this.presenter).setFavorite(!this.cancel);
    }
}
