/*
 * Binds the views of one comment item layout to public fields, so callers can fill them without
 * repeated lookups. Every inflate overload ends in the four-argument form, which inflates a layout
 * and hands the result to bindView. bindView casts the root, looks up each child by id and wraps
 * the translate and picture sub-views in their own holders. getRootView returns whatever bindView
 * stored, so it is null until bindView has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.android.widget.custom.CustomRatingBar;
import com.dalbera.android.widget.game.GameCommentItemOfficialView;
import com.dalbera.android.widget.text.ReplyContentTextView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

/**
 * bindView rewrites every field on each call, so one instance tracks only the last view it was
 * bound to.
 */
public final class CommentItemHolder extends ViewBinder {

    public ImageView userIcon;
    public TextView userNameText;
    public ImageView topIcon;
    public ImageView moreIcon;
    public CustomRatingBar ratingBar;
    public TextView scoreText;
    public TextView timeText;
    public ReplyContentTextView contentText;
    public FrameLayout translateLayout;
    public CommentTranslateHolder translateHolder;
    public ReplyPictureHolder pictureHolder;
    public TextView phoneTypeText;
    public TextView versionText;
    public TextView praiseText;
    public View marginView;
    public TextView replyText;
    public GameCommentItemOfficialView officialView;
    public CustomConstraintLayout rootLayout;

    @Override
    public View getRootView() {
        return this.rootLayout;
    }

    @Override
    public CommentItemHolder bindView(View view, View parent, int position) {
        // A non-null view wins, and parent is used only when view is null. If both are null, the
        // cast below passes and the first findViewById throws NullPointerException.
        View inflateView = view == null ? parent : view;
        // The chosen view must be a CustomConstraintLayout, or the cast throws ClassCastException.
        this.rootLayout = (CustomConstraintLayout) (inflateView);
        // findViewById searches the root and its descendants and returns null when the id is
        // absent. The generic result is cast to the field type on assignment, so an id placed on a
        // view of another type throws ClassCastException.
        this.userIcon = this.rootLayout.findViewById(R.id.layout_comment_item_user_icon);
        this.userNameText = this.rootLayout.findViewById(R.id.layout_comment_item_user_name);
        this.topIcon = this.rootLayout.findViewById(R.id.layout_comment_item_top);
        this.moreIcon = this.rootLayout.findViewById(R.id.layout_comment_item_more);
        this.ratingBar = this.rootLayout.findViewById(R.id.layout_comment_item_rating);
        this.scoreText = this.rootLayout.findViewById(R.id.layout_comment_item_score);
        this.timeText = this.rootLayout.findViewById(R.id.layout_comment_item_time);
        this.contentText = this.rootLayout.findViewById(R.id.layout_comment_item_content);
        this.translateLayout = this.rootLayout.findViewById(R.id.layout_comment_item_translate_layout);
        // The translate and picture holders get sub-views found by id, and new holder instances
        // are made on every bind.
        this.translateHolder = new CommentTranslateHolder().attach(this.rootLayout.findViewById(R.id.layout_comment_translate));
        this.pictureHolder = new ReplyPictureHolder().attach(this.rootLayout.findViewById(R.id.fragment_reply_picture));
        this.phoneTypeText = this.rootLayout.findViewById(R.id.layout_comment_phone_type);
        this.versionText = this.rootLayout.findViewById(R.id.layout_comment_version);
        this.praiseText = this.rootLayout.findViewById(R.id.layout_comment_praise);
        this.marginView = this.rootLayout.findViewById(R.id.layout_comment_margin);
        this.replyText = this.rootLayout.findViewById(R.id.layout_comment_reply);
        this.officialView = this.rootLayout.findViewById(R.id.layout_comment_official);
        return this;
    }

    @Override
    public int getViewType() {
        // The same constant type is returned no matter which view is bound.
        return 1;
    }

    @Override
    public CommentItemHolder inflate(@NonNull LayoutInflater inflater) {
        // This is the default entry point, and it inflates the comment item layout with no parent.
        return inflate(inflater, R.layout.layout_comment_item);
    }

    @Override
    public CommentItemHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public CommentItemHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        // With a null root, LayoutInflater ignores attachToRoot and returns the inflated layout
        // itself.
        return inflate(inflater, resource, root, true);
    }

    @Override
    public CommentItemHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is true, LayoutInflater returns root, not the new
        // layout, so bindView then casts root. When root is null, the new layout is returned
        // instead. The position passed to bindView is always 0 here.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
