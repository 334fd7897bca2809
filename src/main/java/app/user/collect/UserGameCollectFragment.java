package app.user.collect;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.activity.launch.ActivityLauncher;
import app.game.collect.GameFollowPresenter;
import app.game.preregister.TorsanorListFragment;
import app.topic.view.TopicCompilationView;
import app.ui.holder.RecyclePullHolder;

/**
 * 收藏页游戏的
 */
public class UserGameCollectFragment extends TorsanorListFragment<GameFollowPresenter, RecyclePullHolder> implements TopicCompilationView{
    /**
     * Opens the game collection page; the intent carries no extras, only the localized title
     * string is supplied.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        ActivityLauncher.startWithTitleIntent(context, UserGameCollectFragment.class, LibApplication.instance.getString(R.string.playmods_text_manager_game_collect), intent);
    }

    @Override
    public void removeGame(String gameId) {
        // Removes the first bean whose game id, as text, matches gameId ignoring case;
        // returning right after removal keeps the for-each loop from continuing over a modified
        // list.
        for (GameInfoAndTagBean item : items) {
            if (String.valueOf(item.getGame().id).equalsIgnoreCase(gameId)) {
                items.remove(item);
                adapter.notifyDataSetChanged();
                // 每次删除一个
                onEmpty();
                return;
            }
        }
    }

    /**
     * Selecting a game here unfollows it by id; the list entry is dropped later when removeGame
     * receives that id.
     */
    @Override
    public void onGameSelected(GameInfoAndTagBean game) {
        // 取消关注
        presenter.cancelFollow(String.valueOf(game.getGame().id));
    }


    @Override
    public boolean isShowPrice() {
        return true;
    }

    @Override
    public String getPageName() {
        return "UserGameCollectFragment";
    }
}
