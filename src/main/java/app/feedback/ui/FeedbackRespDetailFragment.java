/*
 * Shows one feedback item and the reply to it. launchDetail opens the page with the item id in the
 * intent; showReplyDetail, given the loaded detail bean, fills in the question type, description,
 * reply time and reply text, then lays out the image rows. bindImages turns each shown URL into a
 * picture bean, loads it into a fixed slot of a row and attaches an ImageClickListener that
 * previews the bean list. issueImages and replyImages are the lists those listeners preview, and
 * the shown code only appends to them.
 */
package app.feedback.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.comment.PictureViewItemBean;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.feedback.FeedbackReplyDetailBean;

import app.activity.launch.ActivityLauncher;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.ImageLoader;
import app.util.TimeFormatter;
import app.util.ViewUtils;
import app.usercenter.message.FeedbackReplyPresenter;
import f1.u.e.f.view.message.FeedbackReplyView;
import app.ui.holder.FeedbackReplyHolder;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRespDetailFragment extends
        BaseRefreshBindingFragment<FeedbackReplyPresenter, FeedbackReplyHolder> implements FeedbackReplyView {
    
    /**
     * Beans for the issue images, filled by bindImages and shared by reference with every issue
     * image's click listener.
     */
    public List<PictureViewItemBean> issueImages = new ArrayList<>();
    public List<PictureViewItemBean> replyImages = new ArrayList<>();

    public static void launch(Context context, String id) {
        launchDetail(context, id, false);
    }

    /**
     * Puts the id under "_id" and the flag under "is_vs" in the intent given to the launcher;
     * launch always passes false.
     */
    public static void launchDetail(Context context, String id, boolean isVs) {
        Intent intent = new Intent();
        intent.putExtra("_id", id);
        intent.putExtra("is_vs", isVs);
        ActivityLauncher.startWithTitleIntent(
                context,
                FeedbackRespDetailFragment.class,
                LibApplication.instance.getString(R.string.playmods_text_feedback_resp_detail),
                intent
        );
    }

    @Override
    public String getPageName() {
        return "FeedbackRespDetailFragment";
    }

    @Override
    public void showReplyDetail(FeedbackReplyDetailBean detail) {
        // 反馈详情
        binding.questionTypeText.setText(detail.issue.typeName);
        binding.questionDescText.setText(detail.issue.description);
        List<String> imageList = detail.issue.imageList;
        bindImages(imageList, issueImages, binding.replyImageLayout1,0);

        binding.replyTimeText.setText(TimeFormatter.formatRelativeTime(detail.reply.replyTime));
        binding.replyContentText.setText(detail.reply.content);
        List<String> replyImageList = detail.reply.imageList;
        // Reply images use two rows: the first covers indexes 0 to 4 and the second starts at 5,
        // so 7 URLs give 5 images and then 2; both calls append to the same replyImages list.
        bindImages(replyImageList, replyImages, binding.replyImageLayout,0);
        bindImages(replyImageList, replyImages, binding.replyImageLayout2,5);
    }

    // Shows up to five images starting at pageIndex and hides the unused slots of the layout.
    private void bindImages(List<String> imageList, List<PictureViewItemBean> picList, ViewGroup replyImageLayout, int pageIndex) {
        if (imageList == null || imageList.isEmpty()) {
            replyImageLayout.setVisibility(View.GONE);
            return;
        }
        int imageListSize = imageList.size();
        // A row whose start lies past the list is hidden, e.g. the second row (start 5) when only
        // 3 reply images exist.
        if (imageListSize <= pageIndex) {
            replyImageLayout.setVisibility(View.GONE);
            return;
        }
        replyImageLayout.setVisibility(View.VISIBLE);

        // A row shows at most five images: with 8 URLs and pageIndex 5, showCount is min(3, 5) =
        // 3, which covers indexes 5 to 7.
        int showCount = Math.min(imageListSize - pageIndex, 5);
        for (int i = pageIndex; i < pageIndex + showCount; i++) {
            String imageUrl = imageList.get(i);
            PictureViewItemBean pictureViewItemBean = new PictureViewItemBean();
            pictureViewItemBean.icon = imageUrl;
            picList.add(pictureViewItemBean);

            // The slot is relative to the row, so list index 5 goes to child 0; the row needs at
            // least showCount ImageView children.
            ImageView imageView = (ImageView) replyImageLayout.getChildAt(i - pageIndex);
            new ImageLoader.ImageRequestBuilder()
                    .context(ViewUtils.unwrapContext(getContext()))
                    .model(imageUrl)
                    .imageView(imageView)
                    .load();

            imageView.setOnClickListener(new ImageClickListener(this, picList, i, pageIndex));
        }

        // Unused slots are made INVISIBLE rather than GONE, so they keep their space in the row's
        // layout.
        for (int i = showCount; i < replyImageLayout.getChildCount(); i++) {
            View childAt = replyImageLayout.getChildAt(i);
            childAt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static accessor that ImageClickListener uses to reach the fragment's activity field.
     */
    public static Activity getHostActivity(FeedbackRespDetailFragment host) {
        return host.activity;
    }
}
