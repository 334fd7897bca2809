/*
 * Binds an official comment entry under a CustomConstraintLayout root: an icon, title, time and
 * content text, a translation area, and a picture area. Plain views are looked up directly, while
 * the translation and picture parts are each handled by a nested holder created and attached
 * during bindView. translateLayout and translateHolder are found through different ids, so the
 * container and the translation content are referenced separately.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.android.widget.text.ReplyContentTextView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class OfficialCommentItemHolder extends ViewBinder {

    public CustomConstraintLayout rootLayout;

    public ImageView officialIcon;
    public TextView titleText;
    public TextView timeText;
    public ReplyContentTextView contentText;
    public FrameLayout translateLayout;
    public CommentTranslateHolder translateHolder;
    public ReplyPictureHolder pictureHolder;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public OfficialCommentItemHolder bindView(View rootView, View parent, int viewType) {
        // rootLayout is set before any lookup because every findViewById below, including those
        // feeding the nested holders, runs against it.
        this.rootLayout = (CustomConstraintLayout) (rootView != null ? rootView : parent);
        this.officialIcon = this.rootLayout.findViewById(R.id.fragment_comment_item_official_icon);
        this.titleText = this.rootLayout.findViewById(R.id.fragment_comment_item_official_title);
        this.timeText = this.rootLayout.findViewById(R.id.fragment_comment_item_official_time);
        this.contentText = this.rootLayout.findViewById(R.id.fragment_comment_item_official_content);
        this.translateLayout = this.rootLayout.findViewById(R.id.fragment_comment_item_official_translate_layout);
        // Fresh nested holders are built on each bindView call and the earlier instances are
        // dropped.
        this.translateHolder = new CommentTranslateHolder().attach(this.rootLayout.findViewById(R.id.layout_comment_translate));
        this.pictureHolder = new ReplyPictureHolder().attach(this.rootLayout.findViewById(R.id.fragment_reply_picture));
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public OfficialCommentItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public OfficialCommentItemHolder inflate(LayoutInflater inflater) {
        // Example: inflate(inflater) inflates this layout with a null parent, so the returned view
        // is the new CustomConstraintLayout itself.
        return this.inflate(inflater, R.layout.fragment_comment_item_official);
    }

    @Override
    public OfficialCommentItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public OfficialCommentItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
