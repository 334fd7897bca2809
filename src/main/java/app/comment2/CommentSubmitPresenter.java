/*
 * Publishes a new rated comment on a game. restoreState takes the game id from the arguments and
 * the image url, version code, version name and app name from savedInstanceState, which the view
 * reads back through the getters. submitComment shows a loading dialog. It either sends directly
 * or first uploads the images, after which onArgs unpacks the argument array into sendComment. On
 * success a local comment item is built, broadcast through CommentBroadcaster, confirmed with a
 * toast, and the activity is closed. onFinish closes the dialog on every outcome.
 */
package app.comment2;

import android.os.Bundle;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.comment.CommentBean;

import app.game.cache.CommentBroadcaster;
import app.game.comment.CommentPublishRequest;
import app.network.JsonParser;
import app.ui.page.BasePresenter;
import app.util.DialogManager;
import app.util.ToastUtils;
import callback.CallbackDispatcher;
import game.comment.CommentListView;
import user.cache.UserCache;

import java.util.ArrayList;
import java.util.List;

public class CommentSubmitPresenter extends BasePresenter<CommentListView> {

    /**
     * Stays "" until restoreState reads the "_id" argument.
     */
    private String gameId = "";

    private int versionCode;

    private String versionName;

    private String imageUrl;

    private String appName;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        gameId = arguments.getString("_id");
        // These four values are read from savedInstanceState, not arguments, so that bundle must
        // be non-null here. image_url and app_name fall back to "", version_name has no fallback
        // and can be null, and version_code is 0 when absent.
        imageUrl = savedInstanceState.getString("image_url", "");
        versionCode = savedInstanceState.getInt("version_code");
        versionName = savedInstanceState.getString("version_name");
        appName = savedInstanceState.getString("app_name","");
    }

    public void submitComment(int rate, String comment, List<String> images) {
        showLoading(R.string.playmods_dlg_loading_comment);

        List<String> urls = new ArrayList<>();

        if (images.isEmpty()) {
            sendComment(rate, comment, urls);
        } else {
            // The urls list is shared with the argument array, so the urls collected by
            // uploadImages reach sendComment through onArgs.
            uploadImages(images, urls, new Object[]{rate, comment, urls});
        }
    }

    public void sendComment(int star, String comment, List<String> imgList) {
        CommentPublishRequest request = new CommentPublishRequest();
        request.setGameId(gameId);
        request.setContent(comment);
        // The full star value is sent as text, while the local item below stores half of it.
        request.setStar(String.valueOf(star));
        request.setImgs(JsonParser.getInstance().toJson(imgList, String.class));

        sendRequest(request, new CallbackDispatcher<CommentBean>() {
            @Override
            public void onFailure(EntityResponseBean<CommentBean> responseData) {
                super.onFailure(responseData);
                ToastUtils.getInstance().showLongToast(responseData.msg);
            }

            @Override
            public void onFinish(EntityResponseBean<CommentBean> responseData) {
                super.onFinish(responseData);
                DialogManager.getInstance().dismissAll(activity);
            }

            @Override
            public void onSuccess(EntityResponseBean<CommentBean> responseData) {
                super.onSuccess(responseData);
                CommentItemBean itemBean = new CommentItemBean();
                // Integer division halves the rating and rounds down: a star of 7 becomes 3 and 10
                // becomes 5.
                itemBean.star = star / 2;
                itemBean.setComment(responseData.data);
                itemBean.setCommentUser(UserCache.getInstance().getUserInfo());
                CommentBroadcaster.getInstance().onCommentClick(itemBean);
                ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_comment_success);
                // The screen closes only on success; on failure it stays open and shows the server
                // message as a long toast.
                activity.finish();
            }

        });
    }

    @Override
    public void onArgs(int taskId, Object... params) {
        // The rate was autoboxed to Integer in submitComment's array, which is why the first
        // element casts to Integer.
        sendComment((Integer) params[0], (String) params[1], (List<String>) params[2]);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getGameId() {
        return gameId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
