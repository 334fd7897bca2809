/*
 * Defines a titled list page backed by GameCommentPresenter and RecyclePullHolder, opened for one
 * game id through start.
 */
package app.game.detail;

import android.content.Context;
import android.content.Intent;

import app.activity.launch.ActivityLauncher;
import app.game.preregister.TorsanorListFragment;
import app.game.detail2.GameCommentPresenter;
import app.ui.holder.RecyclePullHolder;

public class GameDetailRecommendFragment extends TorsanorListFragment<GameCommentPresenter, RecyclePullHolder> {

    @Override
    public String getPageName() {
        return "GameDetailRecommendFragment";
    }

    public static void start(Context context, String title, String gameId) {
        Intent intent = new Intent();
        // The game id travels as the only extra, under "_id"; the page side must read the same
        // key.
        intent.putExtra("_id", gameId);
        ActivityLauncher.startWithTitleIntent(context, GameDetailRecommendFragment.class, title, intent);
    }
}
