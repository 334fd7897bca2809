/*
 * Drives a game topic detail screen. onRefresh fetches the topic header, the first batch of games
 * and the follow state in one request, while loadPage fetches further game pages by topic id.
 * restoreState must run first, since every request uses the topic id and discover flag it reads
 * from the bundle. Follow and unfollow go through gotoCheckCollect, whose CollectCallback updates
 * the view, shows a toast and reports the new state to CompilationSelectionStore.
 */
package f1.u.b.p.d.topic;

import android.os.Bundle;

import com.dalbera.android.bean.data.GameTopicDetailDataBean;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.bean.EntityResponseBean;

import callback.CallbackDispatcher;
import app.ui.page.PageUtils;
import app.settings.bean.ShareInfoBean;
import app.util.ToastUtils;
import app.dialog.share.ShareDialog;
import app.game.compilation2.CompilationSelectionStore;
import app.game.compilation.CompilationCollectRequest;
import app.game.compilation.CompilationGameListRequest;
import app.game.compilation.CompilationTopicRequest;
import app.game.GameBaseFragment;
import game.topic.TopicView;

public class GameTopicDetailPresenter extends GameBaseFragment<TopicView> {

    public static final int TYPE_COLLECT = 0;
    public static final int TYPE_CANCEL = 1;

    private String topicId;
    private boolean isFromDiscover;

    /**
     * Handles the result of a follow or unfollow call. isFollow is the state before the call, so
     * on success the shown state is its opposite: isFollow true means the topic was unfollowed and
     * setFollowed(false) is called.
     */
    static class CollectCallback extends CallbackDispatcher<String> {
        public final GameTopicDetailPresenter presenter;
        private final boolean isFollow;

        private CollectCallback(GameTopicDetailPresenter presenter, boolean isFollow) {
            this.presenter = presenter;
            this.isFollow = isFollow;
        }

        @Override
        public void onFailure(EntityResponseBean<String> bean) {
            // Failure leaves the view unchanged and only picks the toast that matches the
            // attempted action.
            if (isFollow) {
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_game_topic_follow_cancel_fail);
            } else {
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_game_topic_follow_fail);
            }
        }

        @Override
        public void onSuccess(EntityResponseBean<String> bean) {
            super.onSuccess(bean);
            boolean isShowFollow = !isFollow;
            presenter.view.setFollowed(isShowFollow);
            if (isShowFollow) {
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_game_topic_follow_suc);
            } else {
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_game_topic_follow_cancel_suc);
            }

            CompilationSelectionStore.getInstance().onSelectionChanged(this.presenter.topicId, isShowFollow);
        }
    }

    public void shareTopic() {
        ShareInfoBean shareInfoBean = ShareInfoBean.fromTopicDefault();
        ShareDialog.shareWithRender(this.activity, shareInfoBean);
    }


    /**
     * Later pages only list the topic's games; the header comes from onRefresh.
     */
    @Override
    public void loadPage(int offset) {
        CompilationGameListRequest request = new CompilationGameListRequest();
        request.setId(this.topicId);
        request.withPage(offset);
        this.sendRequest(request, pageCallback);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        this.topicId = bundle.getString("_id");
        isFromDiscover = bundle.getBoolean("is_from_discover");
    }

    @Override
    public void onRefresh() {
        CompilationTopicRequest request = new CompilationTopicRequest();
        request.setTopicId(this.topicId);
        // The game list source is sent as 1 when the screen was opened from discover and 0
        // otherwise.
        request.setGameListSource(this.isFromDiscover ? 1 : 0);
        this.sendRequest(request, new CallbackDispatcher<GameTopicDetailDataBean>() {
            @Override
            public void onFailure(EntityResponseBean<GameTopicDetailDataBean> bean) {
                super.onFailure(bean);
                // The page callback hears of the failure through a new empty response rather than
                // the server's one.
                pageCallback.onFailure(new EntityResponseBean<>());
            }

            @Override
            public void onSuccess(final EntityResponseBean<GameTopicDetailDataBean> bean) {
                super.onSuccess(bean);
                // The header is shown before the first game page is handed to the page callback.
                view.showCompilation(bean.data.compilationsItem.data);
                pageCallback.onSuccess(bean.data.gameList);
                // Only a followed topic updates the follow state, through postDelayed with 500; an
                // unfollowed topic leaves the view's state as it is.
                boolean isFollow = PageUtils.isFollowed(bean.data.isFollow);
                if (isFollow) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.setFollowed(bean.data.isFollow.data);
                        }
                    }, 500);
                }
            }
        });
    }

    // isFollow tells whether the topic is already followed, in which case the collection is cancelled
    @CheckLogin
    public void gotoCheckCollect(boolean isFollow) {
        CompilationCollectRequest request = new CompilationCollectRequest();
        if (isFollow) {
            request.setPath("compilations/cancel/collect");
        } else {
            request.setPath("compilations/collect");
        }
        request.setId(this.topicId);
        // The callback keeps isFollow so it can derive the new state and the toast text from the
        // state before the call.
        this.sendRequest(request, new CollectCallback(this, isFollow));
    }

}
