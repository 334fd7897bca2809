package app.game.comment.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import app.activity.launch.ActivityLauncher;
import app.comment2.CommentSubmitPresenter;
import app.feedback.ui.AppFeedbackFragment;
import app.ui.holder.ScoreHolder;
import app.util.ToastUtils;
import game.comment.CommentListView;

import net.pro.playmods.R;

/**
 * Rates a game and posts a comment on it, with faces and up to three pictures. The rating is sent
 * as twice the stars (1 to 10).
 */
public class GameScoreFragment extends CommentInputFragment<CommentSubmitPresenter, ScoreHolder> implements CommentListView {

    public static void launchScore(Context context, String gameId, String icon, int versionCode, String versionName, String appName) {
        Intent intent = new Intent();
        intent.putExtra(ActivityLauncher.ID_FIELD, gameId);
        intent.putExtra(ActivityLauncher.IMAGE_URL, icon);
        intent.putExtra(ActivityLauncher.VERSION_CODE, versionCode);
        intent.putExtra(ActivityLauncher.VERSION_NAME, versionName);
        intent.putExtra(ActivityLauncher.APP_NAME, appName);
        ActivityLauncher.startWithTitleIntent(context, GameScoreFragment.class,
                context.getString(R.string.playmods_game_score_title), intent);
    }

    @Override
    public int getFaceFrameId() {
        return R.id.fragment_score_face_frame;
    }

    @Override
    public int getPictureId() {
        return R.id.fragment_score_picture;
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_sure;
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        inputView = binding.inputView;
        binding.noticeText.setText(R.string.playmods_game_score_notice);
        binding.feedbackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppFeedbackFragment.startFeedbackWithInfo(activity, presenter.getGameId(), presenter.getImageUrl(),
                        presenter.getVersionCode(), presenter.getVersionName(), presenter.getAppName());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_sure) {
            return super.onOptionsItemSelected(item);
        }
        int rate = Math.round(binding.ratingBar.getRating() * 2);
        if (rate == 0) {
            ToastUtils.getInstance().showShortToastRes(R.string.playmods_game_score_notice);
            return true;
        }
        String comment = inputView.submitComment(getString(R.string.playmods_game_score_input_empty));
        if (!TextUtils.isEmpty(comment)) {
            presenter.submitComment(rate, comment, pictureFragment.getPaths());
        }
        return true;
    }

    @Override
    public String getPageName() {
        return "GameScoreFragment";
    }
}
