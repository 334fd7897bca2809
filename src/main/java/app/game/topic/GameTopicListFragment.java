/*
 * Lists topic collections as CompilationsItemHolder rows in a vertical list and opens
 * GameTopicDetailFragment for the tapped item. start launches the page with a title and no extras.
 */
package app.game.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.activity.launch.ActivityLauncher;
import app.base.ui.LinearRecycleFragment;
import f1.u.b.p.d.topic.CompilationListPresenter;
import app.recycler.list.BaseNewHolder;
import app.ui.comment.holder.CompilationsItemHolder;
import app.ui.holder.RecyclePullHolder;
import app.util.Dimens;
import game.topic.TopicListView;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import net.pro.playmods.R;

/**
 * <pre>
 *     @Description: 专题列表
 * </pre>
 */
public class GameTopicListFragment extends LinearRecycleFragment<CompilationListPresenter, CompilationsItem, RecyclePullHolder> implements TopicListView {
    public static void start(Context context, String title) {
        ActivityLauncher.startWithTitle(context, GameTopicListFragment.class, title);
    }

    //跳转到专题详情
    @Override
    public void onItemClick(View v, int pos, CompilationsItem data) {
        // The whole item goes to open, which reads its id, title and discover flag.
        GameTopicDetailFragment.open(activity, data);
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);
        // Background colour, a 10dp top inset and 10-unit gaps between rows; with the horizontal
        // drawable cleared, the gaps show that background.
        recyclerView.setBackgroundResource(R.color.color_bg);
        recyclerView.setPadding(0,Dimens.dp10,0,0);
        recyclerView.setDividerHeight(10.0F);
        recyclerView.setHorizontalDrawable(null);
    }

    //创建ViewHolder
    @Override
    public BaseNewHolder createViewHolder(View item, int viewType) {
        return new CompilationsItemHolder(item, adapter);
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return R.layout.fragment_game_topic_item_layout;
    }

    @Override
    public String getPageName() {
        return "GameTopicListFragment";
    }
}
