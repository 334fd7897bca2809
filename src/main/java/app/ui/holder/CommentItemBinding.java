/*
 * Binds a comment row whose root is a CustomConstraintLayout. The inflate chain fills in the
 * comment item layout, a null parent and attach=true. bindView then casts the inflated root and
 * looks up the title, time, content, device type, version, praise, margin spacer and reply views.
 * The reply picture area is wrapped in a separate ReplyPictureHolder through attach, so its parts
 * are reached through that holder rather than through fields here.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.android.widget.text.ReplyContentTextView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class CommentItemBinding extends ViewBinder {
    public CustomConstraintLayout rootLayout;

    public TextView titleText;
    public TextView timeText;
    /**
     * Typed as ReplyContentTextView, and the generic findViewById assignment is unchecked at
     * compile time. A different view class under that id throws ClassCastException during
     * bindView.
     */
    public ReplyContentTextView contentText;
    public ReplyPictureHolder pictureHolder;
    public TextView phoneTypeText;
    public TextView versionText;
    public TextView praiseText;
    /**
     * Declared as a plain View, so any view class under this id is accepted.
     */
    public View marginView;
    public TextView replyText;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public CommentItemBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (CustomConstraintLayout) (view == null ? parent : view);
        this.titleText = rootLayout.findViewById(R.id.fragment_comment_item_title);
        this.timeText = rootLayout.findViewById(R.id.fragment_comment_item_time);
        this.contentText = rootLayout.findViewById(R.id.fragment_comment_item_content);
        // A new ReplyPictureHolder is built on every bind and attached to the view with id
        // fragment_reply_picture found under this root.
        this.pictureHolder = new ReplyPictureHolder().attach(rootLayout.findViewById(R.id.fragment_reply_picture));
        this.phoneTypeText = rootLayout.findViewById(R.id.fragment_comment_item_phone_type);
        this.versionText = rootLayout.findViewById(R.id.fragment_comment_item_version);
        this.praiseText = rootLayout.findViewById(R.id.fragment_comment_item_praise);
        this.marginView = rootLayout.findViewById(R.id.fragment_comment_item_margin);
        this.replyText = rootLayout.findViewById(R.id.fragment_comment_item_reply);
        return this;
    }

    @Override
    public CommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_comment_item);
    }

    @Override
    public CommentItemBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public CommentItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public CommentItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated first and then bound, so every field refers to the freshly
        // inflated tree.
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
