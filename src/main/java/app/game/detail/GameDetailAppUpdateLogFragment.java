/*
 * List page of a game's version history. Rows are VersionInfo items, each bound by a
 * VersionInfoHolder in a single item layout. Loading and paging come from the
 * LinearRecycleFragment base and its GameVersionListFragment presenter type.
 */
package app.game.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.VersionInfo;

import app.activity.launch.ActivityLauncher;
import app.base.ui.LinearRecycleFragment;
import app.game.detail2.GameVersionListFragment;
import app.recycler.list.BaseNewHolder;
import app.ui.comment.holder.VersionInfoHolder;
import app.ui.holder.RecycleViewBinding;
import game.detail.VersionView;

public class GameDetailAppUpdateLogFragment extends LinearRecycleFragment<GameVersionListFragment, VersionInfo, RecycleViewBinding> implements VersionView {

    /**
     * Starts a titled host page for this fragment, passing the game id under the "_id" extra and
     * using the update-log string as the title.
     */
    public static void open(Context context, String gameId) {
        Intent intent = new Intent();
        intent.putExtra("_id", gameId);
        ActivityLauncher.startWithTitleIntent(context, GameDetailAppUpdateLogFragment.class, LibApplication.instance.getString(R.string.playmods_text_game_detail_update_log_list), intent);
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        return new VersionInfoHolder(view, this.adapter);
    }

    @Override
    public String getPageName() {
        return "GameDetailAppUpdateLogFragment";
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return net.pro.playmods.R.layout.fragment_game_app_update_log_item;
    }
}
