/*
 * Binds a full comment row on a game detail page: author avatar and name, star rating and score, a
 * pinned marker and an optional official reply, on top of what ReplyHolder binds. onInitView
 * points the inherited view fields at this layout and installs a CommentClickListener on the whole
 * row, which reads the bound item back through the static accessors. hideActions and alignHeights
 * adjust the header afterwards, and setHideOfficialReply changes what later bind calls show.
 */
package app.ui.comment.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.bean.comment.CommentBean;
import com.dalbera.plugin.user.bean.UserInfoBean;

import app.util.TimeFormatter;
import app.util.ImageLoader;

import app.comment.reply.ReplyHolder;

import app.ui.holder.CommentItemHolder;

import app.text.span.StyledSpan.StyledSpanBuilder;

import app.ui.linktouch.LinkTouchMovement;

public class GameDetailCommentItemHolder extends ReplyHolder<CommentItemHolder> {

    /**
     * Read only in bind, so changing it takes effect on the next bind, not on a row already shown.
     */
    private boolean hideOfficialReply;

    public GameDetailCommentItemHolder(CommentItemHolder binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public GameDetailCommentItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    // Accessors for the bound item, used by the click listener.
    public static Object getItem(GameDetailCommentItemHolder holder) {
        return holder.data;
    }

    public static Object getCommentItem(GameDetailCommentItemHolder holder) {
        return holder.data;
    }

    @Override
    public void bind(CommentItemBean commentItemBean, int position) {
        super.bind(commentItemBean, position);
        UserInfoBean userInfoBean = commentItemBean.getCommentUser();
        new ImageLoader.ImageRequestBuilder().context(getContext())
                .model(userInfoBean.headIcon)
                .imageView(binding.userIcon)
                .circleCrop()
                .placeholder(R.drawable.icon_user_avatar)
                .load();
        binding.userNameText.setText(userInfoBean.nickName);
        // The rating bar gets half the star value while the score text shows the value itself; for
        // example, a star of 7 gives 3.5 on the bar and 7 in the text.
        binding.ratingBar.setRating(commentItemBean.star / 2f);
        binding.scoreText.setText(getResources().getString(R.string.playmods_text_game_comment_score, String.valueOf(commentItemBean.star)));
        CommentBean commentBean = commentItemBean.getComment();
        // The top icon shows only when topStatus equals 999, and is hidden otherwise so a recycled
        // row does not keep it.
        binding.topIcon.setVisibility(commentBean.topStatus == 999L ? View.VISIBLE : View.GONE);
        // The official view is shown only when the official content is non-empty and hiding is
        // off; both branches set the visibility so recycled rows stay correct.
        if (!TextUtils.isEmpty(commentBean.officialContent) && !hideOfficialReply) {
            binding.officialView.setVisibility(View.VISIBLE);
            binding.officialView.setImageList(commentBean.officialImgs);
            binding.officialView.setReplyTime(TimeFormatter.formatRelativeTime(commentBean.officialTime));
            binding.officialView.setText(new StyledSpanBuilder().setFormatRes(R.string.playmods_text_game_detail_comment_official_reply)
                    .setSuffix(commentBean.officialContent)
                    .setBold(true)
                    .setColor(getResources().getColor(net.pro.playmods.R.color.color_text))
                    .build());
            binding.officialView.setMovementMethod(LinkTouchMovement.getInstance());
        } else {
            binding.officialView.setVisibility(View.GONE);
        }
    }

    public GameDetailCommentItemHolder hideActions() {
        binding.ratingBar.setVisibility(View.GONE);
        binding.scoreText.setVisibility(View.GONE);
        return this;
    }

    /**
     * Gives the name and date text views the avatar's minimum height; dateText is assigned in
     * onInitView, so this must run after view init.
     */
    public void alignHeights() {
        binding.ratingBar.setVisibility(View.INVISIBLE);
        binding.scoreText.setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams layoutParams = binding.userNameText.getLayoutParams();
        layoutParams.height = ViewCompat.getMinimumHeight(binding.userIcon);
        binding.userNameText.setLayoutParams(layoutParams);
        layoutParams = dateText.getLayoutParams();
        layoutParams.height = ViewCompat.getMinimumHeight(binding.userIcon);
        dateText.setLayoutParams(layoutParams);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        contentView = binding.contentText;
        dateText = binding.timeText;
        modelText = binding.phoneTypeText;
        versionText = binding.versionText;
        replyCountText = binding.replyText;
        statusView = binding.praiseText;
        hiddenView = binding.marginView;
        replyView = binding.moreIcon;
        expandView = binding.translateLayout;
        translateBinding = binding.translateHolder;
        // The listener reads the bound item at click time, so one instance per holder stays valid
        // across rebinds.
        itemView.setOnClickListener(new CommentClickListener(this));
        bindPictureViews(binding.pictureHolder);
    }

    public void setHideOfficialReply(boolean hideOfficialReply) {
        this.hideOfficialReply = hideOfficialReply;
    }
}
