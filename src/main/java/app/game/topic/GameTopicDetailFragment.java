/*
 * Shows one topic collection: a header with cover image and description above a pull-to-refresh
 * list, under an action bar that ActionBarHelper fades in while the top of the list scrolls. The
 * helper is initialised only when the presenter delivers the collection through showCompilation,
 * so scroll deltas before that reach an uninitialised helper. Collect and share menu items forward
 * to the presenter, and setFollowed sets the collect item's checked state.
 */
package app.game.topic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.launch.ActivityLauncher;
import app.game.preregister.TorsanorListFragment;
import f1.u.b.p.d.topic.GameTopicDetailPresenter;
import app.ui.holder.GameTopicHeaderHolder;
import app.ui.holder.RecyclePullHolder;
import app.util.ImageLoader;
import game.topic.TopicView;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import net.pro.playmods.R;

/**
 * <pre>
 *     @Description: 专题详情
 * </pre>
 */
public class GameTopicDetailFragment extends TorsanorListFragment<GameTopicDetailPresenter, RecyclePullHolder> implements TopicView {
    //头部
    public GameTopicHeaderHolder headerView = new GameTopicHeaderHolder();
    private ActionBarHelper actionBarHelper = new ActionBarHelper();

    /**
     * Puts the item's id and discover flag in the intent, with title_linear set false, and uses
     * the item's title as the page title.
     */
    public static void open(Context context, CompilationsItem item) {
        Intent launchIntent = new Intent();
        launchIntent.putExtra("_id", item.id);
        launchIntent.putExtra("title_linear", false);
        launchIntent.putExtra("is_from_discover", item.isFromDiscover);
        ActivityLauncher.startWithTitleIntent(context, GameTopicDetailFragment.class, item.title, launchIntent);
    }

    @Override
    public boolean isShowTag() {
        // The tag shows only while the bar is still in its light style, not yet fully opaque.
        return !actionBarHelper.isDark();
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_game_topic_detail;
    }

    @Override
    public void showCompilation(CompilationsItem item) {
        actionBarHelper.init(activity, actionBar);
        new ImageLoader.ImageRequestBuilder().context(activity)
                .model(item.imageUrl).imageView(headerView.cover)
                .load();

        headerView.desc.setText(item.desc);
    }

    @Override
    public void onScrolledDelta(RecyclerView rv, int dx, int dy) {
        super.onScrolledDelta(rv, dx, dy);
        // Deltas count only while the item at position 0 is the first visible one; scrolling after
        // it has left the screen is not added to the helper's offset.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            actionBarHelper.onScroll(dy);
        }
    }


    /**
     * The followed flag drives the checked state of the collect menu item.
     */
    @Override
    public void setFollowed(boolean followed) {
        //收藏按钮
        actionBar.setMenuItemChecked(R.id.menu_collect, followed);
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);

        headerView.inflate(inflater);
        recyclerView.addHeaderView(headerView.rootLayout);
    }

    @Override
    public String getPageName() {
        return "GameTopicDetailFragment";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (R.id.menu_collect == itemId) {
            // Hands the presenter the item's current checked state; returning true stops further
            // handling of this item.
            presenter.gotoCheckCollect(actionBar.isMenuItemChecked(itemId));
            return true;
        } else if (R.id.menu_share == itemId) {
            presenter.shareTopic();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
