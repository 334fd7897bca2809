/*
 * Holds direct references to the widgets of the feedback screen layout so callers can reach them
 * without repeated lookups. Each inflate overload narrows down to the four-argument form, which
 * inflates the layout and hands the result to bindView to fill every public field. The fields stay
 * null until bindView has run, and getRootView returns the root that bindView stored. The
 * horizontal image row and the email choice block are each wrapped in a nested holder rather than
 * kept as plain views.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.lib.settings.widget.AppFeedbackDiscordView;
import com.dalbera.lib.widget.custom.CustomGridLayout;
import com.dalbera.lib.widget.icon.RoundedImageView;
import com.dalbera.lib.widget.tabwidget.PagerTabLayout;
import com.dalbera.lib.widget.text.MarqueeTextView;
import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.user.R;

/**
 * 功能 : 反馈主界面
 */

public final class AppFeedbackHolder extends BaseViewHolder {
    
    public ScrollView scrollView;
    
    public HorizontalImageHolder horizontalHolder;
    
    public LinearLayout appInfoLayout;
    public LinearLayout appInfoInfoLayout;
    public RoundedImageView iconView;
    public TextView titleText;
    public SolidTextView reChoiceButton;
    public ImageView noticeIcon;
    
    public AppFeedbackDiscordView discordView;
    
    public MarqueeTextView questionTitle;
    public CustomGridLayout questionContent;
    public TextView questionInfo;
    public EditText destInput;
    
    public PagerTabLayout imageContentTab;
    
    public MarqueeTextView contactTitle;
    public EditText contactInput;
    public EmailChoiceBinding emailChoiceHolder;
    
    public View bottomMargin;
    public SolidTextView submitButton;
    
    public LinearLayout rootLayout;
    
    @Override
    public int getViewType() {
        // Constant 1, independent of the layout or position passed to bindView.
        return 1;
    }
    
    @Override
    public View getRootView() {
        return rootLayout;
    }
    
    @Override
    public AppFeedbackHolder bindView(View view, View parent, int layoutPosition) {
        // The parent is used only when no view is supplied, which can only happen when bindView is
        // called directly, because LayoutInflater.inflate never returns null.
        final View realRoot = view != null ? view : parent;
        // Throws ClassCastException unless the chosen root is a LinearLayout; when inflate
        // attached to a non-null parent, the inflater returned that parent, so the parent itself
        // must then be a LinearLayout.
        rootLayout = (LinearLayout) realRoot;
        
        // findViewById searches the root and its descendants and yields null for an id absent from
        // the layout, so any field here may end up null.
        this.scrollView = realRoot.findViewById(R.id.fragment_app_feedback_scroll);
        
        this.horizontalHolder = new HorizontalImageHolder().attach(realRoot.findViewById(R.id.layout_horizontal_10));
        
        this.appInfoLayout = realRoot.findViewById(R.id.fragment_app_feedback_app_info_layout);
        this.appInfoInfoLayout = realRoot.findViewById(R.id.fragment_app_feedback_app_info_layout_info);
        this.iconView = realRoot.findViewById(R.id.fragment_app_feedback_app_info_layout_icon);
        this.titleText = realRoot.findViewById(R.id.fragment_app_feedback_app_info_layout_title);
        this.reChoiceButton = realRoot.findViewById(R.id.fragment_app_feedback_app_info_layout_info_re_choice);
        this.noticeIcon = realRoot.findViewById(R.id.fragment_app_feedback_app_info_layout_info_notice);
        
        this.discordView = realRoot.findViewById(R.id.fragment_app_feedback_discord);
        
        this.questionTitle = realRoot.findViewById(R.id.fragment_app_feedback_question_title);
        this.questionContent = realRoot.findViewById(R.id.fragment_app_feedback_question_content);
        this.questionInfo = realRoot.findViewById(R.id.fragment_app_feedback_question_info);
        this.destInput = realRoot.findViewById(R.id.fragment_app_feedback_question_dest_input);
        
        this.imageContentTab = realRoot.findViewById(R.id.fragment_app_feedback_question_image_content);
        
        this.contactTitle = realRoot.findViewById(R.id.fragment_app_feedback_question_contact);
        this.contactInput = realRoot.findViewById(R.id.fragment_app_feedback_question_contact_content);
        this.emailChoiceHolder = new EmailChoiceBinding().attach(realRoot.findViewById(R.id.layout_email_choice));
        
        this.bottomMargin = realRoot.findViewById(R.id.fragment_app_feedback_bottom_margin);
        this.submitButton = realRoot.findViewById(R.id.fragment_app_feedback_btn);
        
        return this;
    }
    
    @Override
    public AppFeedbackHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_app_feedback);
    }
    
    @Override
    public AppFeedbackHolder inflate(LayoutInflater inflater, int layoutId) {
        // A null parent means the inflated view becomes its own root; the attach flag passed next
        // is then ignored by the inflater.
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public AppFeedbackHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public AppFeedbackHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // Returns the new layout root when parent is null or attachToRoot is false, and the parent
        // when both parent is non-null and attachToRoot is true.
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        // Position 0 is passed because a freshly inflated view has no list position.
        return bindView(view, parent, 0);
    }
}
