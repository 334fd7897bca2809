package app.game.comment.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.setting.FragmentInfoBean;

import app.activity.launch.ActivityLauncher;
import app.base.ui.LinearRecycleFragment;
import app.comment2.CommentRepliesFragment;
import app.game.cache.CommentReplaceBroadcaster;
import app.recycler.list.BaseNewHolder;
import app.ui.comment.holder.GameDetailCommentItemHolder;
import app.ui.holder.CommentInfoHeaderHolder;
import app.ui.holder.CommentInfoHolder;
import game.comment.CommentView;

import net.pro.playmods.R;

/**
 * One comment with its replies: the comment on top, the replies below, and a bar at the bottom that
 * opens the reply panel. Replies sent from here are put on top of the list.
 */
public class CommentInfoFragment extends LinearRecycleFragment<CommentRepliesFragment, CommentItemBean, CommentInfoHolder> implements CommentView {

    private final CommentInfoHeaderHolder header = new CommentInfoHeaderHolder();

    private GameDetailCommentItemHolder headerItem;

    private CommentReplyFragment replyFragment;

    private CommentItemBean comment;

    /**
     * reply opens the reply panel as soon as the comment is there.
     */
    public static void startCommentInfo(Context context, String commentId, boolean reply, boolean isGame) {
        Intent intent = new Intent();
        intent.putExtra(ActivityLauncher.ID_FIELD, commentId);
        intent.putExtra(ActivityLauncher.FLAG, reply);
        intent.putExtra(ActivityLauncher.IS_GAME, isGame);
        ActivityLauncher.startWithTitleIntent(context, CommentInfoFragment.class,
                context.getString(R.string.playmods_comment_info_title), intent);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        header.inflate(inflater);
        recyclerView.addHeaderView(header.getRootView());
        headerItem = new GameDetailCommentItemHolder(header.commentItem, adapter);
        binding.commentBottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyPanel(comment);
            }
        });
        replyFragment = new CommentReplyFragment();
        replyFragment.getArguments().putBoolean(ActivityLauncher.IS_GAME, presenter.isGame());
        replyFragment.getArguments().putBoolean(ActivityLauncher.HAS_TITLE, false);
        addChildFragments(new FragmentInfoBean(R.id.fragment_comment_info_reply_frame, replyFragment, true));
        CommentReplaceBroadcaster.getInstance().add(this);
    }

    private void showReplyPanel(CommentItemBean target) {
        if (target == null) {
            return;
        }
        replyFragment.presenter.setComment(target);
        showChildFragment(replyFragment);
    }

    /**
     * The comment itself, loaded before its replies.
     */
    @Override
    public void onCommentLiked(CommentItemBean item, boolean reply) {
        comment = item;
        headerItem.bind(item, 0);
        header.countView.setText(String.format("(%s)", item.getComment().replyCount));
        if (reply) {
            showReplyPanel(item);
        }
    }

    /**
     * A reply was sent to the comment with the id commentId.
     */
    @Override
    public void onCommentUpdated(int commentId, CommentItemBean oldComment, CommentItemBean newComment) {
        if (comment == null || comment.getComment().id != commentId) {
            return;
        }
        comment.getComment().replyCount++;
        header.countView.setText(String.format("(%s)", comment.getComment().replyCount));
        header.noneView.setVisibility(View.GONE);
        items.add(0, newComment);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> response, boolean cache) {
        super.onDataLoaded(response, cache);
        header.noneView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return R.layout.layout_comment_item;
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        return new GameDetailCommentItemHolder(view, adapter).hideActions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommentReplaceBroadcaster.getInstance().remove(this);
    }

    @Override
    public String getPageName() {
        return "CommentInfoFragment";
    }
}
