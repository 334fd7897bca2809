/*
 * Binds the feedback detail layout, which shows the question type and description and the official
 * reply's time, text and image rows. The root is stored as the ScrollView itself rather than in a
 * separate layout field, and getRootView returns it. The inflate overloads narrow to the
 * four-argument form, which inflates the layout and passes it to bindView; fields stay null until
 * then.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.plugin.user.R;

/**
 * 功能 : 反馈详情布局
 */
public final class FeedbackReplyHolder extends BaseViewHolder {
    
    public ScrollView scrollRoot;
    public TextView questionTypeText;
    public TextView questionDescText;
    
    public LinearLayout replyImageLayout1;
    public TextView replyTimeText;
    public TextView replyContentText;
    public LinearLayout replyImageLayout;
    public LinearLayout replyImageLayout2;
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public View getRootView() {
        return scrollRoot;
    }
    
    @Override
    public FeedbackReplyHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        // The lookups below go through this cast reference; a ScrollView holds one direct child,
        // so these ids are found among that child's descendants.
        this.scrollRoot = (ScrollView) realRoot;
        this.questionTypeText = scrollRoot.findViewById(R.id.fragment_feedback_resp_detail_layout_question_type_info);
        this.questionDescText = scrollRoot.findViewById(R.id.fragment_feedback_resp_detail_layout_question_desc_info);
        // The binding order differs from the field order, which has no effect because each lookup
        // is independent.
        this.replyImageLayout1 = scrollRoot.findViewById(R.id.fragment_feedback_resp_detail_layout_official_reply_image_content_1);
        this.replyTimeText = scrollRoot.findViewById(R.id.fragment_feedback_resp_detail_layout_official_reply_time);
        this.replyContentText = scrollRoot.findViewById(R.id.fragment_feedback_resp_detail_layout_official_reply_content);
        this.replyImageLayout = scrollRoot.findViewById(R.id.fragment_feedback_resp_detail_layout_official_reply_image_content);
        this.replyImageLayout2 = scrollRoot.findViewById(R.id.fragment_feedback_resp_detail_layout_official_reply_image_content_2);
        return this;
    }
    
    @Override
    public FeedbackReplyHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_feedback_resp_detail_layout);
    }
    
    @Override
    public FeedbackReplyHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public FeedbackReplyHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Attaching to a non-null parent makes the inflater return the parent, so the parent must
        // then be a ScrollView for the cast in bindView.
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public FeedbackReplyHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
}
