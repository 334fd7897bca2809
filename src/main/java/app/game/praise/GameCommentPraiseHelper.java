/*
 * Sends a like or cancel-like request for a game comment. The isPraised argument is the state
 * before the click, so true sends a CommentCancelPraiseRequest and false a CommentLikeRequest. On
 * success, onValueChanged with the flipped state is dispatched through PraiseHelper to the
 * callbacks bound to views; on failure only the server message is toasted.
 */
package app.game.praise;

import com.dalbera.lib.bean.EntityResponseBean;

import app.game.comment.CommentCancelPraiseRequest;
import app.game.comment.CommentLikeRequest;
import app.statistics.StatisticsDetails;
import app.util.ToastUtils;
import callback.CallbackDispatcher;

/**
 * Class for handling game comment likes/unlikes.
 */
public class GameCommentPraiseHelper extends PraiseHelper {

  private static volatile GameCommentPraiseHelper instance = null;

  public static GameCommentPraiseHelper getInstance() {
    if (instance == null) {
      synchronized (GameCommentPraiseHelper.class) {
        if (instance == null) {
          instance = new GameCommentPraiseHelper();
        }
      }
    }
    return instance;
  }

  @Override
  public void sendPraise(final String commentId, final boolean isPraised) {
    // CommentCancelPraiseRequest is stored in this variable, so it must be a subtype of
    // CommentLikeRequest; both branches share the set-up below.
    CommentLikeRequest request;
    if (isPraised) {
      // Cancel like.
      request = new CommentCancelPraiseRequest();
    } else {
      // like.
      request = new CommentLikeRequest();
    }
    request.setCommentId(commentId);
    // context is the Application stored by initPrefs from the PraiseHelper constructor.
    request.withContext(context);
    request.withCallback(new CallbackDispatcher<String>() {
      @Override
      public void onFailure(EntityResponseBean<String> entityResponseBean) {
        super.onFailure(entityResponseBean);
        ToastUtils.getInstance().showShortToast(entityResponseBean.msg);
      }

      @Override
      public void onSuccess(EntityResponseBean<String> entityResponseBean) {
        super.onSuccess(entityResponseBean);
        // Applies the requested change on success, so the view and stored flag follow
        // it.
        GameCommentPraiseHelper.this.onValueChanged(commentId, !isPraised);
        ToastUtils.getInstance().showShortToast(entityResponseBean.msg);
      }
    });
    request.execute();
    // Runs as soon as the request is started, before any response and whatever its outcome.
    StatisticsDetails.K();
  }

  @Override
  public String getPrefsName() {
    // PraiseHelper's constructor calls this before this class's fields are initialized, so it must
    // return a value that depends on no instance field.
    return "GameCommentPraiseHelper";
  }
}
