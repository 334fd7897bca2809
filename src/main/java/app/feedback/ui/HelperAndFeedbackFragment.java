/*
 * Help and feedback page. launch opens a web-view page, titled from resources, and passes the
 * application's issue-type URL under "url". initView wires the feedback button to a
 * HelperClickListener, which starts the feedback form from the activity that getHostActivity
 * returns.
 */
package app.feedback.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.R;

import app.activity.launch.ActivityLauncher;
import app.ui.fragment2.WebViewBaseFragment;
import app.util.Logger2;
import f1.u.e.f.feedback.FeedbackPage;
import f1.u.e.f.view.feedback.FeedbackListView;
import app.ui.holder.HelperFeedbackHolder;

public class HelperAndFeedbackFragment extends WebViewBaseFragment<FeedbackPage, HelperFeedbackHolder> implements
        FeedbackListView {

    public static void launch(Context context) {
        Intent intent = new Intent();
        // helpUrl is only logged; the intent reads the URL from the application a second time.
        String helpUrl = LibApplication.instance.getIssueTypeUrlFormat();
        Logger2.errorWithTag("=======================",helpUrl);
        intent.putExtra("url", LibApplication.instance.getIssueTypeUrlFormat());

        ActivityLauncher.startWithTitleIntent(
                context,
                HelperAndFeedbackFragment.class,
                LibApplication.instance.getString(R.string.playmods_text_manager_helper_and_feedback),
                intent
        );
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);
        binding.feedbackButton.setOnClickListener(new HelperClickListener(this));
    }

    @Override
    public String getPageName() {
        return "HelperAndFeedbackFragment";
    }

    /**
     * Static accessor so that HelperClickListener.handleClick can reach the fragment's activity
     * field.
     */
    public static Activity getHostActivity(HelperAndFeedbackFragment fragment) {
        return fragment.activity;
    }
}
