package app.user.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.base.ui.LinearRecycleFragment;
import app.game.collect.CompilationPresenter;
import app.game.compilation2.CompilationSelectionStore;
import app.game.topic.GameTopicDetailFragment;
import app.recycler.list.BaseNewHolder;
import app.topic.view.CompilationListView;
import app.ui.comment.holder.CompilationsItemHolder;
import app.ui.holder.RecyclePullHolder;
import app.util.Dimens;
import app.util.ExecutorManager;

import net.pro.playmods.R;

/**
 * Lists collected compilations; selections removed elsewhere are pruned from items when this page
 * resumes.
 */
public class UserGameTopicCollectFragment extends LinearRecycleFragment<CompilationPresenter, CompilationsItem, RecyclePullHolder> implements CompilationListView {

    @Override
    public void onSelectionChanged(String compilationId, boolean selected) {
        // no-op;
    }

    @Override
    public void onSelectionCleared() {
        // Posted so the empty check runs on the UI thread, after the removal started in
        // onResume has finished touching items.
        post(new Runnable() {
            @Override
            public void run() {
                if (items.isEmpty()) {
                    onEmpty();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, CompilationsItem item) {
        GameTopicDetailFragment.open(activity, item);
    }

    @Override
    public void initView(View contentView, LayoutInflater inflater) {
        super.initView(contentView, inflater);
        // Background, top padding and 10f divider are set after super.initView, which creates
        // recyclerView.
        recyclerView.setBackgroundResource(R.color.color_bg);
        recyclerView.setPadding(0, Dimens.dp10, 0, 0);
        recyclerView.setDividerHeight(10f);
        recyclerView.setHorizontalDrawable(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pruning is posted to the UI thread so items is only touched there; callbacks to this
        // fragment come back through onItemRemoved and onSelectionCleared, which post to the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                CompilationSelectionStore.getInstance().removeSelectedItems(items, UserGameTopicCollectFragment.this);
            }
        });
    }

    /**
     * Called from the pruning; posting keeps the adapter notification on the UI thread.
     */
    @Override
    public void onItemRemoved(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemRemoved(position);
            }
        });
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return R.layout.fragment_game_topic_item_layout;
    }

    @Override
    public BaseNewHolder createViewHolder(View itemView, int viewType) {
        return new CompilationsItemHolder(itemView, adapter);
    }

    @Override
    public String getPageName() {
        return "UserGameTopicCollectFragment";
    }

}
