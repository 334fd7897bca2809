/*
 * Shows a comment's body, choosing between its translated and original text by the bean's
 * showTranslate flag. The spannable built from that text is cached back on the bean, so later
 * binds of the same bean reuse it instead of reparsing. Official comments are parsed with HTML
 * link spans and get link-touch movement. Expanded state flows both ways through the bean's
 * mSelect.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.dalbera.android.widget.game.detail.GameDetailMoreView;
import com.dalbera.lib.bean.comment.CommentBean;

import app.misc.FaceManager;
import app.text.span.HtmlLinkSpan;
import app.ui.linktouch.LinkTouchMovement;

public class ReplyContentTextView extends GameDetailMoreView {

    private CommentBean commentBean;

    public ReplyContentTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggleExpanded() {
        super.toggleExpanded();
        // Runs after the superclass toggle so the stored flag matches the new selected state. A
        // bean must be bound first, because commentBean is dereferenced here without a null check.
        commentBean.mSelect = isSelected();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Passing null clears the binding but leaves the current text on screen.
     */
    public void setCommentBean(CommentBean data) {
        commentBean = data;
        if (commentBean != null) {
            // Restores the expanded state only when a bean is bound.
            setSelected(data.mSelect);
            if (commentBean.showTranslate) {
                if (TextUtils.isEmpty(commentBean.mTranslateSequence)) {
                    if (data.isOfficial()) {
                        commentBean.mTranslateSequence = FaceManager.getInstance().toSpannable(new HtmlLinkSpan.HtmlLinkBuilder().
                                setText(commentBean.translateContent).build());
                        setMovementMethod(LinkTouchMovement.getInstance());
                    } else {
                        commentBean.mTranslateSequence = FaceManager.getInstance().toSpannable(commentBean.translateContent);
                    }
                }
                commentBean.mShowSequence = commentBean.mTranslateSequence;
            } else {
                if (TextUtils.isEmpty(commentBean.mContentSequence)) {
                    if (data.isOfficial()) {
                        commentBean.mContentSequence = FaceManager.getInstance().toSpannable(new HtmlLinkSpan.HtmlLinkBuilder().
                                setText(commentBean.content).build());
                        setMovementMethod(LinkTouchMovement.getInstance());
                    } else {
                        commentBean.mContentSequence = FaceManager.getInstance().toSpannable(commentBean.content);
                    }
                }
                commentBean.mShowSequence = commentBean.mContentSequence;
            }
            // Repeated here because a cached sequence skips the inner branches, which would
            // otherwise leave an official comment without link-touch movement.
            if (commentBean.isOfficial()) {
                setMovementMethod(LinkTouchMovement.getInstance());
            }
            setText(commentBean.mShowSequence);
        }
    }

}
